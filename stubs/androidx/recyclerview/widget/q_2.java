// Stands for androidx.recyclerview.widget.DiffUtil (renamed in the code); e_2 is its ItemCallback.
package androidx.recyclerview.widget;

public final class q_2 {
	private q_2() {
	}

	public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {
		public abstract boolean a(T oldItem, T newItem);

		public abstract boolean b(T oldItem, T newItem);

		@Override
		public final boolean areContentsTheSame(T oldItem, T newItem) {
			return a(oldItem, newItem);
		}

		@Override
		public final boolean areItemsTheSame(T oldItem, T newItem) {
			return b(oldItem, newItem);
		}
	}
}
