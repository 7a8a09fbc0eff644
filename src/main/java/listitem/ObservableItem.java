package listitem;

import androidx.databinding.BaseObservable;

/**
 * A section item whose enabled flag the section bindings observe (field id 9).
 */
public abstract class ObservableItem extends BaseObservable {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(9);
    }
}
