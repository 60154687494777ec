// Stand-in for the download library's request, written for this project.
package d.c.a;

import java.util.concurrent.TimeUnit;

public class g_2 {
    String url;
    String path;
    int retries;
    long retryMillis;
    long progressNanos;
    a callback;

    public static class b_2 {
        private final g_2 r = new g_2();

        public void t(String url) {
            r.url = url;
        }

        public void r(int retries) {
            r.retries = retries;
        }

        public void q(long n, TimeUnit unit) {
            r.retryMillis = unit.toMillis(n);
        }

        public void p(long n, TimeUnit unit) {
            r.progressNanos = unit.toNanos(n);
        }

        // Priority and network types are accepted but not acted on.
        public void o(n priority) {
        }

        public void k(int allowedNetworkTypes) {
        }

        public void m(String destinationPath) {
            r.path = destinationPath;
        }

        public void n(a callback) {
            r.callback = callback;
        }

        public g_2 l() {
            return r;
        }
    }
}
