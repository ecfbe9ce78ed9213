/*
 * Binds one address row to an AddressItemModel: the title, subtitle and detail texts, the
 * visibility of the status, indicator, map, map overlay, default badge and choose controls, and
 * four click handlers. setVariable stores the model and onFieldChange records which observable
 * changed. executeBindings later reads only the changed values and writes them to the views. All
 * three share dirtyFlags, which is read and written under the object lock. Bit 0x400, set by
 * invalidateAll, and the model bit 0x200 force every value to refresh, so each mask starts with
 * 0x6.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.syrira.apps.R;
import com.google.android.gms.maps.MapView;

public class AddressItemBinding extends ViewBindingBase {
	/**
	 * Gives views with these ids fixed slots 14, 15 and 16 in the 17-entry array that mapBindings
	 * returns.
	 */
	public static final SparseIntArray idToIndex = new SparseIntArray();

	public final LinearLayout contentLayout;
	public final LinearLayout setDefaultLayout;
	public final LinearLayout defaultBadgeLayout;
	public final View deleteView;
	public final View editView;
	public final TextView chooseText;
	public final AppCompatImageView iconView;

	/**
	 * Each click listener is created on the first bind that has a model and is reused afterwards;
	 * a rebind only re-points its model field.
	 */
	public ChooseClickListener chooseListener;

	public DeleteClickListener deleteListener;

	public EditClickListener editListener;

	public SetDefaultClickListener setDefaultListener;

	// Bits 0-8 mark the observables as changed, bit 0x200 the model variable.
	public long dirtyFlags = -1L;

	static {
		idToIndex.put(R.id.location_icon, 14);
		idToIndex.put(R.id.edit_btn, 15);
		idToIndex.put(R.id.default_btn_wp, 16);
	}

	public AddressItemBinding(DataBindingComponent component, View view) {
		// Scans the view tree into a 17-slot array, which the private constructor unpacks into
		// fields.
		this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, idToIndex));
	}

	private AddressItemBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The 9 passed here is the number of observable slots, matching localFieldId 0-8 in
		// updateRegistration and onFieldChange.
		super(component, view, 9,
				(TextView) bindings[9],
				(FrameLayout) bindings[6],
				(FrameLayout) bindings[16],
				(FrameLayout) bindings[2],
				(FrameLayout) bindings[15],
				(AppCompatImageView) bindings[14],
				(FrameLayout) bindings[10],
				(MapView) bindings[11],
				(TextView) bindings[5],
				(TextView) bindings[1]
		);
		// Each captured view's tag is reset to null once the view is held in a field.
		this.detailText.setTag(null);
		this.statusView.setTag(null);
		this.indicatorView.setTag(null);
		this.mapOverlay.setTag(null);
		this.mapView.setTag(null);
		this.contentLayout = (LinearLayout) bindings[0];
		this.contentLayout.setTag(null);
		this.setDefaultLayout = (LinearLayout) bindings[12];
		this.setDefaultLayout.setTag(null);
		this.defaultBadgeLayout = (LinearLayout) bindings[13];
		this.defaultBadgeLayout.setTag(null);
		this.deleteView = (View) bindings[3];
		this.deleteView.setTag(null);
		this.editView = (View) bindings[4];
		this.editView.setTag(null);
		this.chooseText = (TextView) bindings[7];
		this.chooseText.setTag(null);
		this.iconView = (AppCompatImageView) bindings[8];
		this.iconView.setTag(null);
		this.subtitleText.setTag(null);
		this.titleText.setTag(null);
		// setRootTag links the root view to this binding, and invalidateAll then schedules the
		// first full bind.
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirty;
		synchronized (this) {
			// Taking and clearing the flags under the lock means a change reported during the bind
			// is kept for the next pass rather than lost.
			dirty = dirtyFlags;
			this.dirtyFlags = 0L;
		}
		AddressItemModel addressItemModel = this.model;
		EditClickListener editClickListener;
		DeleteClickListener deleteClickListener;
		SetDefaultClickListener setDefaultClickListener;
		ChooseClickListener chooseClickListener;
		int indicatorVisibility;
		int badgeLayoutVisibility;
		int setDefaultVisibility;
		int mapVisibility;
		int mapOverlayVisibility;
		String subtitle;
		String title;
		String detail;
		int chooseVisibility;
		int statusVisibility;
		int iconVisibility;
		// 0x7ff covers every bit that onFieldChange, setVariable and invalidateAll set; with none
		// of them set, the defaults in the else branch are used.
		if ((dirty & 0x7ffL) != 0L) {
			long statusDirty = dirty & 0x601L;
			if (statusDirty != 0L) {
				ObservableBoolean statusVisible = addressItemModel != null ? addressItemModel.statusVisible : null;
				// Registering again on each pass moves slot 0's change listener onto the current
				// model's observable, or drops it when the model or field is null.
				updateRegistration(0, statusVisible);
				boolean visible = statusVisible != null ? statusVisible.get() : false;
				if (statusDirty != 0L) {
					dirty |= visible ? 65536L : 32768L;
				}
				// A missing model or field reads as false, so the status view becomes GONE (8);
				// true gives VISIBLE (0).
				statusVisibility = visible ? 0 : 8;
			} else {
				statusVisibility = 0;
			}
			if ((dirty & 0x602L) != 0L) {
				ObservableField<String> subtitleField = addressItemModel != null ? addressItemModel.subtitle : null;
				updateRegistration(1, subtitleField);
				subtitle = subtitleField != null ? subtitleField.get() : null;
			} else {
				subtitle = null;
			}
			if ((dirty & 0x604L) != 0L) {
				ObservableField<String> titleField = addressItemModel != null ? addressItemModel.title : null;
				updateRegistration(2, titleField);
				title = titleField != null ? titleField.get() : null;
			} else {
				title = null;
			}
			// Listeners follow only the model and invalidation bits; a null model gives null
			// listeners, which removes the click handlers at the end.
			if ((dirty & 0x600L) != 0L && addressItemModel != null) {
				editClickListener = this.editListener;
				if (editClickListener == null) {
					editClickListener = new EditClickListener();
					this.editListener = editClickListener;
				}
				editClickListener.model = addressItemModel;
				deleteClickListener = this.deleteListener;
				if (deleteClickListener == null) {
					deleteClickListener = new DeleteClickListener();
					this.deleteListener = deleteClickListener;
				}
				deleteClickListener.model = addressItemModel;
				setDefaultClickListener = this.setDefaultListener;
				if (setDefaultClickListener == null) {
					setDefaultClickListener = new SetDefaultClickListener();
					this.setDefaultListener = setDefaultClickListener;
				}
				setDefaultClickListener.model = addressItemModel;
				chooseClickListener = this.chooseListener;
				if (chooseClickListener == null) {
					chooseClickListener = new ChooseClickListener();
					this.chooseListener = chooseClickListener;
				}
				chooseClickListener.model = addressItemModel;
			} else {
				chooseClickListener = null;
				editClickListener = null;
				deleteClickListener = null;
				setDefaultClickListener = null;
			}
			long indicatorDirty = dirty & 0x608L;
			if (indicatorDirty != 0L) {
				ObservableBoolean indicatorVisible = addressItemModel != null ? addressItemModel.indicatorVisible : null;
				updateRegistration(3, indicatorVisible);
				boolean visible = indicatorVisible != null ? indicatorVisible.get() : false;
				if (indicatorDirty != 0L) {
					dirty |= visible ? 262144L : 131072L;
				}
				// Unlike the status view, a hidden indicator is INVISIBLE (4), so it keeps its
				// space in the layout.
				indicatorVisibility = visible ? 0 : 4;
			} else {
				indicatorVisibility = 0;
			}
			long defaultDirty = dirty & 0x610L;
			if (defaultDirty != 0L) {
				ObservableBoolean isDefaultField = addressItemModel != null ? addressItemModel.isDefault : null;
				updateRegistration(4, isDefaultField);
				boolean isDefault = isDefaultField != null ? isDefaultField.get() : false;
				if (defaultDirty != 0L) {
					dirty |= isDefault ? (0x1000L | 16384L) : (0x800L | 8192L);
				}
				// isDefault swaps two layouts: true shows the badge and hides the set-default
				// action, while false gives badge 8 and set-default 0.
				badgeLayoutVisibility = isDefault ? 0 : 8;
				setDefaultVisibility = isDefault ? 8 : 0;
			} else {
				setDefaultVisibility = 0;
				badgeLayoutVisibility = 0;
			}
			if ((dirty & 0x620L) != 0L) {
				ObservableField<String> detailField = addressItemModel != null ? addressItemModel.detail : null;
				updateRegistration(5, detailField);
				detail = detailField != null ? detailField.get() : null;
			} else {
				detail = null;
			}
			long selectedDirty = dirty & 0x640L;
			if (selectedDirty != 0L) {
				ObservableBoolean isSelectedField = addressItemModel != null ? addressItemModel.isSelected : null;
				updateRegistration(6, isSelectedField);
				boolean isSelected = isSelectedField != null ? isSelectedField.get() : false;
				if (selectedDirty != 0L) {
					dirty |= isSelected ? (0x100000L | 4194304L) : (0x80000L | 2097152L);
				}
				// Selection likewise swaps the icon and the choose text, so only one of the two is
				// shown.
				iconVisibility = isSelected ? 0 : 8;
				chooseVisibility = isSelected ? 8 : 0;
			} else {
				chooseVisibility = 0;
				iconVisibility = 0;
			}
			if ((dirty & 0x680L) != 0L) {
				ObservableInt mapVisibilityField = addressItemModel != null ? addressItemModel.mapVisibility : null;
				updateRegistration(7, mapVisibilityField);
				// The stored int is used as a View visibility value as it stands, and is 0
				// (VISIBLE) when absent.
				mapVisibility = mapVisibilityField != null ? mapVisibilityField.get() : 0;
			} else {
				mapVisibility = 0;
			}
			if ((dirty & 0x700L) != 0L) {
				ObservableInt mapOverlayVisibilityField = addressItemModel != null ? addressItemModel.mapOverlayVisibility : null;
				updateRegistration(8, mapOverlayVisibilityField);
				mapOverlayVisibility = mapOverlayVisibilityField != null ? mapOverlayVisibilityField.get() : 0;
			} else {
				mapOverlayVisibility = 0;
			}
		} else {
			detail = null;
			chooseClickListener = null;
			editClickListener = null;
			deleteClickListener = null;
			setDefaultClickListener = null;
			subtitle = null;
			title = null;
			mapOverlayVisibility = 0;
			mapVisibility = 0;
			chooseVisibility = 0;
			iconVisibility = 0;
			indicatorVisibility = 0;
			setDefaultVisibility = 0;
			badgeLayoutVisibility = 0;
			statusVisibility = 0;
		}
		// A view is written only when its own bit or one of the shared 0x600 bits is set, so an
		// unchanged observable leaves its view alone.
		if ((dirty & 0x620L) != 0L) {
			BindingAdapters.setText(this.detailText, detail);
		}
		if ((dirty & 0x601L) != 0L) {
			this.statusView.setVisibility(statusVisibility);
		}
		if ((dirty & 0x608L) != 0L) {
			this.indicatorView.setVisibility(indicatorVisibility);
		}
		if ((dirty & 0x700L) != 0L) {
			this.mapOverlay.setVisibility(mapOverlayVisibility);
		}
		if ((dirty & 0x680L) != 0L) {
			this.mapView.setVisibility(mapVisibility);
		}
		// The listeners are attached even when they are null, which detaches the earlier handlers.
		if ((dirty & 0x600L) != 0L) {
			this.setDefaultLayout.setOnClickListener(setDefaultClickListener);
			this.deleteView.setOnClickListener(deleteClickListener);
			this.editView.setOnClickListener(editClickListener);
			this.chooseText.setOnClickListener(chooseClickListener);
		}
		if ((dirty & 0x610L) != 0L) {
			this.setDefaultLayout.setVisibility(setDefaultVisibility);
			this.defaultBadgeLayout.setVisibility(badgeLayoutVisibility);
		}
		if ((dirty & 0x640L) != 0L) {
			this.chooseText.setVisibility(chooseVisibility);
			this.iconView.setVisibility(iconVisibility);
		}
		if ((dirty & 0x602L) != 0L) {
			BindingAdapters.setText(this.subtitleText, subtitle);
		}
		if ((dirty & 0x604L) != 0L) {
			BindingAdapters.setText(this.titleText, title);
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
            // 1024 is bit 0x400, which every mask in executeBindings matches, so the next pass
            // recomputes all values; earlier dirty bits are overwritten.
            this.dirtyFlags = 1024;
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
			case 7:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 128;
					}
				}
				return handled;
			case 8:
				if (fieldId != 0) {
					handled = false;
				} else {
					synchronized (this) {
						this.dirtyFlags |= 256;
					}
				}
				return handled;
			// Slots above 8 are not handled.
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 6 is accepted; any other object type in that slot fails the cast with
		// ClassCastException.
		if (6 != variableId) {
			return false;
		}
		this.model = (AddressItemModel) variable;
		synchronized (this) {
			this.dirtyFlags |= 0x200L;
		}
		// Bit 0x200 is part of every mask, so this model change refreshes all views once the
		// rebind runs.
		notifyPropertyChanged(6);
		super.requestRebind();
		return true;
	}

	/**
	 * Forwards a choose tap to the model's listener with the address's index and the address. The
	 * model is assigned in executeBindings before the listener is attached.
	 */
	public static class ChooseClickListener implements View.OnClickListener {
		public AddressItemModel model;

		@Override
		public void onClick(View view) {
			this.model.listener.onClickChoose(this.model.address.getIndex(), this.model.address);
		}
	}

	/**
	 * Forwards a delete tap for the bound address in the same way.
	 */
	public static class DeleteClickListener implements View.OnClickListener {
		public AddressItemModel model;

		@Override
		public void onClick(View view) {
			this.model.listener.onClickDelete(this.model.address.getIndex(), this.model.address);
		}
	}

	/**
	 * Forwards an edit tap for the bound address.
	 */
	public static class EditClickListener implements View.OnClickListener {
		public AddressItemModel model;

		@Override
		public void onClick(View view) {
			this.model.listener.onClickEdit(this.model.address.getIndex(), this.model.address);
		}
	}

	/**
	 * Forwards a set-default tap for the bound address.
	 */
	public static class SetDefaultClickListener implements View.OnClickListener {
		public AddressItemModel model;

		@Override
		public void onClick(View view) {
			this.model.listener.onClickSetDefault(this.model.address.getIndex(), this.model.address);
		}
	}
}
