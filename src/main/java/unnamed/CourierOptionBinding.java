/*
 * Binds one courier option row to a CourierItemModel: the courier name, a label, the visibility of
 * the error, container, info-icon, option and info views, and the select and info click handlers.
 * setVariable stores the view model and sets bit 0x80, onFieldChange sets bits 0-6 for changed
 * observables, and invalidateAll sets 0x100. executeBindings takes these flags under the lock and
 * updates only the views whose masks match. Every mask includes 0x180, so a new view model or a
 * full invalidation refreshes everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;

public class CourierOptionBinding extends CourierViewBindingBase {
	/**
	 * Gives views with these ids slots 13, 14 and 15 of the 16-entry array that mapBindings
	 * returns.
	 */
	public static final SparseIntArray idToIndex = new SparseIntArray();

	public final ConstraintLayout rootLayout;
	public final ConstraintLayout containerLayout;
	public final View dividerView;
	public final TextView labelText;
	public final AppCompatImageView infoIcon;
	public final ConstraintLayout optionLayout;
	public final View selectView;
	public final View infoView;

	/**
	 * Both listeners are created on the first bind that has a model and are then reused, with
	 * their model re-pointed on each rebind.
	 */
	public ItemClickListener selectListener;

	public InfoClickListener infoListener;

	// Bits 0-6 mark the observables as changed, bit 0x80 the model variable.
	public long dirtyFlags = -1L;

	static {
		idToIndex.put(R.id.containerContent1, 13);
		idToIndex.put(R.id.kurir_radio_wp, 14);
		idToIndex.put(R.id.kurir_radio_wp_disabled, 15);
	}

	public CourierOptionBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, idToIndex));
	}

	private CourierOptionBinding(DataBindingComponent component, View view, Object[] bindings) {
		// 7 observable slots, matching localFieldId 0-6 in updateRegistration and onFieldChange.
		super(component, view, 7,
				(FrameLayout) bindings[13],
				(ConstraintLayout) bindings[10],
				(FrameLayout) bindings[4],
				(FrameLayout) bindings[7],
				(TextView) bindings[3],
				(TextView) bindings[6],
				(FrameLayout) bindings[14],
				(FrameLayout) bindings[15]
		);
		this.constraintRoot.setTag(null);
		this.startContainer.setTag(null);
		this.endContainer.setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.containerLayout = (ConstraintLayout) bindings[1];
		this.containerLayout.setTag(null);
		this.dividerView = (View) bindings[11];
		this.dividerView.setTag(null);
		this.labelText = (TextView) bindings[12];
		this.labelText.setTag(null);
		this.infoIcon = (AppCompatImageView) bindings[2];
		this.infoIcon.setTag(null);
		this.optionLayout = (ConstraintLayout) bindings[5];
		this.optionLayout.setTag(null);
		this.selectView = (View) bindings[8];
		this.selectView.setTag(null);
		this.infoView = (View) bindings[9];
		this.infoView.setTag(null);
		// Links the root view to this binding, then schedules the first full bind.
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirty;
		synchronized (this) {
			// Taking and clearing the flags under the lock keeps any change reported during this
			// pass for the next one.
			dirty = dirtyFlags;
			this.dirtyFlags = 0L;
		}
		CourierItemModel courierItemModel = this.viewModel;
		int iconVisibility;
		int optionVisibility;
		ItemClickListener itemClickListener;
		InfoClickListener infoClickListener;
		int infoVisibility;
		int errorVisibility;
		int containerVisibility;
		String courierName;
		String label;
		// 0x1ff covers bits 0-8; with none of them set, the defaults in the else branch are used.
		if ((dirty & 0x1ffL) != 0L) {
			if ((dirty & 0x181L) != 0L) {
				ObservableInt observableInt = courierItemModel != null ? courierItemModel.errorVisibility : null;
				updateRegistration(0, observableInt);
				// A missing model or field gives 0, which is View.VISIBLE, so the error root is
				// shown when no model is bound.
				errorVisibility = observableInt != null ? observableInt.get() : 0;
			} else {
				errorVisibility = 0;
			}
			if ((dirty & 0x182L) != 0L) {
				ObservableField<String> observableField = courierItemModel != null ? courierItemModel.courierName : null;
				updateRegistration(1, observableField);
				courierName = observableField != null ? observableField.get() : null;
			} else {
				courierName = null;
			}
			if ((dirty & 0x184L) != 0L) {
				ObservableInt observableInt2 = courierItemModel != null ? courierItemModel.containerVisibility : null;
				updateRegistration(2, observableInt2);
				containerVisibility = observableInt2 != null ? observableInt2.get() : 0;
			} else {
				containerVisibility = 0;
			}
			if ((dirty & 0x188L) != 0L) {
				ObservableInt observableInt3 = courierItemModel != null ? courierItemModel.iconVisibility : null;
				updateRegistration(3, observableInt3);
				iconVisibility = observableInt3 != null ? observableInt3.get() : 0;
			} else {
				iconVisibility = 0;
			}
			if ((dirty & 0x190L) != 0L) {
				ObservableInt observableInt4 = courierItemModel != null ? courierItemModel.optionVisibility : null;
				updateRegistration(4, observableInt4);
				optionVisibility = observableInt4 != null ? observableInt4.get() : 0;
			} else {
				optionVisibility = 0;
			}
			if ((dirty & 0x1a0L) != 0L) {
				ObservableInt observableInt5 = courierItemModel != null ? courierItemModel.infoVisibility : null;
				updateRegistration(5, observableInt5);
				infoVisibility = observableInt5 != null ? observableInt5.get() : 0;
			} else {
				infoVisibility = 0;
			}
			// Listeners follow only the model and invalidation bits; a null model makes both null,
			// which removes the click handlers.
			if ((dirty & 0x180L) != 0L && courierItemModel != null) {
				itemClickListener = this.selectListener;
				if (itemClickListener == null) {
					itemClickListener = new ItemClickListener();
					this.selectListener = itemClickListener;
				}
				itemClickListener.model = courierItemModel;
				infoClickListener = this.infoListener;
				if (infoClickListener == null) {
					infoClickListener = new InfoClickListener();
					this.infoListener = infoClickListener;
				}
				infoClickListener.model = courierItemModel;
			} else {
				itemClickListener = null;
				infoClickListener = null;
			}
			if ((dirty & 0x1c0L) != 0L) {
				ObservableField<String> observableField2 = courierItemModel != null ? courierItemModel.label : null;
				updateRegistration(6, observableField2);
				label = observableField2 != null ? observableField2.get() : null;
			} else {
				label = null;
			}
		} else {
			infoVisibility = 0;
			containerVisibility = 0;
			label = null;
			iconVisibility = 0;
			optionVisibility = 0;
			itemClickListener = null;
			infoClickListener = null;
			errorVisibility = 0;
			courierName = null;
		}
		if ((dirty & 0x181L) != 0L) {
			this.constraintRoot.setVisibility(errorVisibility);
		}
		if ((dirty & 0x1a0L) != 0L) {
			// One infoVisibility value drives three views: the start container, the end container
			// and the info view.
			this.startContainer.setVisibility(infoVisibility);
			this.endContainer.setVisibility(infoVisibility);
			this.infoView.setVisibility(infoVisibility);
		}
		if ((dirty & 0x182L) != 0L) {
			// The courier name goes into both the title view and the subtitle view.
			BindingAdapters.setText(this.titleView, courierName);
			BindingAdapters.setText(this.subtitleView, courierName);
		}
		if ((dirty & 0x184L) != 0L) {
			this.containerLayout.setVisibility(containerVisibility);
		}
		if ((dirty & 0x190L) != 0L) {
			// optionVisibility shows or hides the divider together with the option layout.
			this.dividerView.setVisibility(optionVisibility);
			this.optionLayout.setVisibility(optionVisibility);
		}
		if ((dirty & 0x1c0L) != 0L) {
			BindingAdapters.setText(this.labelText, label);
		}
		if ((dirty & 0x188L) != 0L) {
			this.infoIcon.setVisibility(iconVisibility);
		}
		if ((dirty & 0x180L) != 0L) {
			this.selectView.setOnClickListener(itemClickListener);
			this.infoView.setOnClickListener(infoClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
	}

	@Override
	public void invalidateAll() {
        synchronized (this) {
            // 256 is bit 0x100, which is in every mask, so the next pass refreshes everything.
            this.dirtyFlags = 256;
        }
        requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean handled = true;
		switch (localFieldId) {
			case 0:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 1;
					}
				}
				return handled;
			case 1:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 2;
					}
				}
				return handled;
			case 2:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 4;
					}
				}
				return handled;
			case 3:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 8;
					}
				}
				return handled;
			case 4:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 16;
					}
				}
				return handled;
			case 5:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 32;
					}
				}
				return handled;
			case 6:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 64;
					}
				}
				return handled;
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 6 is accepted; any other object type fails the cast with
		// ClassCastException.
		if (6 != variableId) {
			return false;
		}
		this.viewModel = (CourierItemModel) variable;
		synchronized (this) {
			this.dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
		return true;
	}

	/**
	 * Forwards an info tap with the row position and the courier, but only while the model's
	 * infoEnabled flag is true.
	 */
	public static class InfoClickListener implements View.OnClickListener {
		public CourierItemModel model;

		@Override
		public void onClick(View view) {
			if (this.model.infoEnabled.get()) {
				this.model.listener.onClickInfo(this.model.position, this.model.courier);
			}
		}
	}

	/**
	 * On a tap, a courier without an error shows the info icon and hides the error view; otherwise
	 * the error view is shown. Either way the tap is then forwarded. Changed observable values are
	 * reported through onFieldChange, so the next executeBindings pass applies them.
	 */
	public static class ItemClickListener implements View.OnClickListener {
		public CourierItemModel model;

		@Override
		public void onClick(View view) {
			if (!this.model.courier.getError()) {
				this.model.iconVisibility.set(View.VISIBLE);
				this.model.errorVisibility.set(View.GONE);
			} else {
				this.model.errorVisibility.set(View.VISIBLE);
			}
			this.model.listener.onClickItem(this.model.position, this.model.courier);
		}
	}
}
