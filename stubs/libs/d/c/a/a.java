// Stand-in for the download library's callback interface, written for this project.
package d.c.a;

public interface a {
    void a(int id, int status, String error);

    void b(int id, long total);

    void c(int id, long written, long total);

    void d(int id, String path);

    void e(int id);
}
