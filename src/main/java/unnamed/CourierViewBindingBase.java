/*
 * Data-binding base that holds a layout's title and subtitle text views and its start and end
 * frame containers inside a ConstraintLayout. It also holds the CourierItemModel bound to that
 * layout in viewModel.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CourierViewBindingBase extends ViewDataBinding {
	
	public final ConstraintLayout constraintRoot;
	public final FrameLayout endContainer;
	public final FrameLayout startContainer;
	public CourierItemModel viewModel;
	public final TextView subtitleView;
	public final TextView titleView;
	
	public CourierViewBindingBase(
	Object bindingComponent,
	View root,
	int localFieldCount,
	FrameLayout rootFrame,
	ConstraintLayout constraintRoot,
	FrameLayout startContainer,
	FrameLayout endContainer,
	TextView titleView,
	TextView subtitleView,
	FrameLayout leadingFrame,
	FrameLayout trailingFrame
	) {
		// localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
		// fields.
		super(bindingComponent, root, localFieldCount);
		
		this.constraintRoot = constraintRoot;
		this.startContainer = startContainer;
		this.endContainer = endContainer;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
	
}
