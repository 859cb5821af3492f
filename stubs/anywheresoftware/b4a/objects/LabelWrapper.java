// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

/** A label (TextView); it raises no events here. */
public class LabelWrapper extends ViewWrapper {
}
