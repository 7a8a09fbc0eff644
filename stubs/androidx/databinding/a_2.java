// Stands for androidx.databinding.BaseObservable (renamed in the code); c is notifyPropertyChanged.
package androidx.databinding;

public class a_2 extends BaseObservable {
	public a_2() {
	}

	public void c(int fieldId) {
		notifyPropertyChanged(fieldId);
	}
}
