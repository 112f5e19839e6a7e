/*
 * Uploads a quad spanning -1 to 1 in x and y into three GL buffers at construction: interleaved
 * positions and texture coordinates go into two array buffers and the triangle indices into an
 * element buffer. Attribute pointers are recorded for the program's two inputs, but both
 * attributes are left disabled, so drawing code must enable them.
 */
package unnamed;

import android.opengl.GLES20;

import com.syvanex.android_library.SDAVSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class GlImageCoords {
    public final float width;
    public final float height;

    public final ShortBuffer indexBuffer;

    public final int[] vboNames = new int[3];

    public final int positionLocation;
    public final int texCoordLocation;

    private static final int keyVbo_VerticesIndex = 0;
    private static final int keyVbo_IndexIndex = 1;
    private static final int keyVbo_TexCoordIndex = 2;

    public GlImageCoords(float width, float height, float texCoordMax, int myProgram) {
        SDAVSource.debugMsg("SDOpenGLImageCoords", " ImageCoords, width: " + width + ", height: " + height);

        this.width = width;
        this.height = height;

        // Interleaved layout: x, y, z, u, v
        float[] vertices = {
                -1.0f,  1.0f, 0.0f, 0.0f,      0.0f,
                -1.0f, -1.0f, 0.0f, 0.0f,      1.0f,
                1.0f, -1.0f, 0.0f,      texCoordMax, 1.0f,
                1.0f,  1.0f, 0.0f,      texCoordMax, 0.0f};

        // Each vertex is five floats, so four vertices take 20 floats or 80 bytes; GL reads them
        // from a direct buffer in native order.
        int bytes = vertices.length * Float.BYTES;
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(bytes);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer vertexBuffer = byteBuffer.asFloatBuffer();
        vertexBuffer.put(vertices);
        ((Buffer) vertexBuffer).position(0);

        // Two triangles, 0-1-2 and 2-3-0, share the edge between vertices 0 and 2 and together
        // cover the quad.
        short[] indices = { 0, 1, 2, 2, 3, 0};
        byteBuffer = ByteBuffer.allocateDirect(indices.length * Short.BYTES);
        byteBuffer.order(ByteOrder.nativeOrder());
        indexBuffer = byteBuffer.asShortBuffer();
        indexBuffer.put(indices);
        ((Buffer) indexBuffer).position(0);

        GLES20.glGenBuffers(3, vboNames, 0);

        // Returns -1 when the program has no active attribute of that name.
        positionLocation = GLES20.glGetAttribLocation(myProgram, "a_position");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboNames[keyVbo_VerticesIndex]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBuffer.capacity() * Float.BYTES, vertexBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glEnableVertexAttribArray(positionLocation);
        // Stride is 20 bytes; the pointer is tied to the buffer bound at this call, so it must be
        // set before the bind to 0 below.
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, 5 * Float.BYTES, 0);
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        texCoordLocation = GLES20.glGetAttribLocation(myProgram, "a_texture_coordinates");
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboNames[keyVbo_TexCoordIndex]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertexBuffer.capacity() * Float.BYTES, vertexBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // Same interleaved data, read as two floats starting 12 bytes into each vertex, past x, y
        // and z.
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 5 * Float.BYTES, 3 * Float.BYTES);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, vboNames[keyVbo_IndexIndex]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.capacity() * Short.BYTES, indexBuffer, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
    }

    /**
     * Frees all three buffer names at once; the GL context that created them must be current.
     */
    public final void deleteBuffers() {
        GLES20.glDeleteBuffers(vboNames.length, vboNames, 0);
    }

    public final void unbindAttributes() {
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        GLES20.glDisableVertexAttribArray(texCoordLocation);
        GLES20.glDisableVertexAttribArray(positionLocation);
    }
}
