// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a;

/** Marks an activity module of the project. */
public interface B4AActivity {
}
