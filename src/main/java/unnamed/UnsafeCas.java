package unnamed;

import sun.misc.Unsafe;

public final class UnsafeCas
{
    // Retries the swap for as long as the field still holds the expected value.
    public static boolean compareAndSwapLoop(Unsafe unsafe, Object object, long offset, Object expect, Object update)
    {
        while (true)
        {
            if (unsafe.compareAndSwapObject(object, offset, expect, update))
                return true;
            // Returns false only once the field holds something other than expect; otherwise the
            // swap is attempted again.
            if (unsafe.getObject(object, offset) != expect)
                return false;
        }
    }
}
