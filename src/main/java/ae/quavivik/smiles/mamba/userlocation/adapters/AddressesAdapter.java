/*
 * RecyclerView adapter for a swipeable list of saved user addresses. Each row shows a nickname, an
 * optional icon and an address built by joining whichever address parts are non-empty. The row,
 * edit and delete views each pass that row's UserAddress to the UserAddressSelectionInterface. The
 * swipe item manager inherited from RecyclerSwipeAdapter tracks each row's swipe state: binding
 * registers the row with it and installs a listener that closes the other open rows when this one
 * starts to open.
 */
package ae.quavivik.smiles.mamba.userlocation.adapters;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress;
import ae.quavivik.smiles.interfaces.UserAddressSelectionInterface;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AddressesAdapter extends RecyclerSwipeAdapter<AddressesAdapter.ViewHolder> {

	private final UserAddressSelectionInterface userAddressSelectionInterface;
	private Context mContext;
	/**
	 * Kept by reference, not copied, so changes to the caller's list appear only after the caller
	 * notifies the adapter.
	 */
	private final List<UserAddress> addresses;


	public AddressesAdapter(Context context, UserAddressSelectionInterface userAddressSelectionInterface, List<UserAddress> addresses) {
		mContext = context;
		this.userAddressSelectionInterface = userAddressSelectionInterface;
		this.addresses = addresses;
	}

	@Override
	public AddressesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_user_address, parent, false);

		return new AddressesAdapter.ViewHolder(view);
	}


	@Override
	public int getItemCount() {
		// A null list counts as empty; because of this, onBindViewHolder is only reached with a
		// non-null list and needs no null check of its own.
		return addresses == null ? 0 : addresses.size();
	}

	@Override
	public int getSwipeLayoutResourceId(int i) {
		// Tells the swipe item manager which child view of a row is the SwipeLayout; every
		// position uses the same id.
		return R.id.swipe;
	}

	@Override
	public void onBindViewHolder(AddressesAdapter.ViewHolder holder, final int position) {
		// A null entry skips all of the binding below, so that row's views keep whatever they last
		// showed.
		UserAddress address = addresses.get(position);

		if (address != null) {

			// Registers this row's view and position with the inherited item manager, so the swipe
			// state it holds for this position is applied to the recycled view.
			mItemManger.bindView(holder.itemView, position);

			// Joins building, flat number, street, landmark and location name in that order. For
			// example, building "Tower 2", an empty flat number and street "Main St" give "Tower 2
			// , Main St".
			StringBuffer buffer = new StringBuffer();
			if(!StringUtils.isEmpty(address.getBuilding()))
				buffer.append(address.getBuilding());
			if(!StringUtils.isEmpty(address.getFlatNo())){
				// Checking the buffer first keeps a separator from leading the text when every
				// earlier part was empty.
				if(!StringUtils.isEmpty(buffer.toString()))
					buffer.append(" , ");
				buffer.append(address.getFlatNo());
			}
			if(!StringUtils.isEmpty(address.getStreet())){
				if(!StringUtils.isEmpty(buffer.toString()))
					buffer.append(" , ");
				buffer.append(address.getStreet());
			}
			if(!StringUtils.isEmpty(address.getLandmark())){
				if(!StringUtils.isEmpty(buffer.toString()))
					buffer.append(" , ");
				buffer.append(address.getLandmark());
			}
			if(!StringUtils.isEmpty(address.getLocationName())){
				if(!StringUtils.isEmpty(buffer.toString()))
					buffer.append(" , ");
				buffer.append(address.getLocationName());
			}

			// The icon is loaded only when the nickname icon value is non-empty; otherwise the
			// ImageView keeps whatever it last showed.
			if(!TextUtils.isEmpty(address.getNicknameIcon()))
				ImageUtil.loadImage(mContext, address.getNicknameIcon(), holder.addressIcon);

			holder.address.setText(buffer.toString());
			// A null or empty nickname is set as blank text, so a recycled row never keeps the
			// previous nickname.
			holder.nickName.setText(StringUtils.isEmpty(address.getNickname())?"":address.getNickname());

			// Each listener captures this position's address object; if the selection interface is
			// null, the clicks do nothing.
			holder.layout.setOnClickListener(view -> {
				if (userAddressSelectionInterface != null) {
					userAddressSelectionInterface.selectAddress(address);
				}
			});

			holder.ivEdit.setOnClickListener(view -> {
				if (userAddressSelectionInterface != null) {
					userAddressSelectionInterface.editAddress(address);
				}
			});

			holder.ivDelete.setOnClickListener(view -> {
				if (userAddressSelectionInterface != null) {
					userAddressSelectionInterface.deleteAddress(address);
				}
			});

			// The listener added on the previous bind is removed first, otherwise a recycled
			// holder would gain one more swipe listener on every bind.
			holder.swipeLayout.removeSwipeListener(holder.swipeListener);
			holder.swipeListener = new SimpleSwipeListener() {

				@Override
				public void onStartOpen(SwipeLayout layout) {
					// Closes every open row except this one as soon as this one starts to open.
					mItemManger.closeAllExcept(layout);
				}
			};
			holder.swipeLayout.addSwipeListener(holder.swipeListener);
		}
	}


	/**
	 * Static, so a holder keeps no reference to the adapter; ButterKnife.bind in the constructor
	 * fills the annotated fields.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.layout)
		ViewGroup layout;
		@BindView(R.id.iv_edit)
		ImageView ivEdit;
		@BindView(R.id.iv_delete)
		ImageView ivDelete;
		@BindView(R.id.address_icon)
		ImageView addressIcon;
		@BindView(R.id.nick_name)
		TextView nickName;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.swipe)
		SwipeLayout swipeLayout;
		/**
		 * Not a bound view: it holds the listener last added to swipeLayout, so the next bind can
		 * remove that listener before adding a new one.
		 */
		SimpleSwipeListener swipeListener;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
