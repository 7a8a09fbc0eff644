// Stands for androidx.databinding.DataBindingComponent (generated per app; this app binds no instance adapters, so it is empty).
package androidx.databinding;

public interface DataBindingComponent {
}
