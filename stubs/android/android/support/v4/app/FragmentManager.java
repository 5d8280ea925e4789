package android.support.v4.app;

/** Stand-in for the support library's FragmentManager: hands on to the framework's. */
public class FragmentManager {
    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public i a(int id) {
        return (i) manager.findFragmentById(id);
    }

    public s a() {
        return new s(manager.beginTransaction());
    }

    public android.app.FragmentManager framework() {
        return manager;
    }
}
