package androidx.databinding;

/**
 * The binding component that Android's build generates for an app. No layout of this app uses a
 * binding adapter that needs an instance, so it has no members.
 */
public interface DataBindingComponent {
}
