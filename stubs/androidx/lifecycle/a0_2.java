// Stands for androidx.lifecycle.MutableLiveData (renamed in the code).
package androidx.lifecycle;

public class a0_2<T> extends MutableLiveData<T> {
	public a0_2() {
		super();
	}

	public void i(T value) {
		postValue(value);
	}

	public void k(T value) {
		setValue(value);
	}
}
