/*
 * One shared marker symbol named RESUME_TOKEN, exposed to Java as a plain static field.
 */
package unnamed

@JvmField
internal val resumeToken = Symbol("RESUME_TOKEN")
