/*
 * Firebase component factory that picks one of two static builders when the container asks for an
 * instance. The tag and source given at construction are passed on unchanged, with source cast to
 * the type the chosen branch needs.
 */
package app.component;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

// Kind 0 builds a monitored component, any other kind a library version component.
public final class DelegatingComponentFactory implements ComponentFactory {
    public final String tag;
    public final Object source;
    public final int kind;

    public DelegatingComponentFactory(String tag, Object source, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (kind) {
            case 0:
                // Here source must be a Component or the cast throws ClassCastException; the
                // default branch needs a VersionExtractor instead.
                return ComponentMonitor.a(tag, (Component) source, container);
            default:
                return LibraryVersionComponent.a(tag, (LibraryVersionComponent.VersionExtractor) source, container);
        }
    }
}
