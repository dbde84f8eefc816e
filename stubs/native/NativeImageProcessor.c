/* Stand-in for the native image library: empty, so that System.loadLibrary("NativeImageProcessor") finds a shared library. Build: gcc -shared -fPIC. */
