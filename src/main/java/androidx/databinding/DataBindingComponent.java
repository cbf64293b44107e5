package androidx.databinding;

/**
 * Written by the binding compiler in a normal build and stripped from the AAR. The app's binding
 * adapters are all static, so the component hands out no adapter instances.
 */
public interface DataBindingComponent {
}
