/*
 * Holds one static atomic counter, starting at 1, shared by all threads.
 */
package app.util;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {

    /**
     * getAndIncrement gives each concurrent caller a distinct value until int overflow.
     */
    public static final AtomicInteger nextId = new AtomicInteger(1);

}
