// Stand-in for androidx.databinding (not served by the registries here): the component interface bindings receive.
package androidx.databinding;

public interface DataBindingComponent {
}
