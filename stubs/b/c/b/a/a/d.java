/*
 * Stand-in for the ad SDK's ad request, under the minified name that the app calls; a_2 builds it.
 */
package b.c.b.a.a;

public class d {
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
