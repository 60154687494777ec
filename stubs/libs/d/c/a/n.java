// Stand-in for the download library's priority enum, written for this project.
package d.c.a;

public enum n {
    HIGH
}
