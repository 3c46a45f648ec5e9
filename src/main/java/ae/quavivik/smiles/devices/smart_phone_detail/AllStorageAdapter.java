/*
 * Shows one row per storage-property key, each holding a chip-style nested list of that key's
 * options. Key order is fixed in keysList at construction and extended as new keys arrive;
 * adapters keeps one child adapter per key at the same index. Tapping an option collects the
 * current selection of each key up to the tapped key's row and passes it, with the option
 * position, to the listener. updateInternalStorage replaces or appends keys, marks each key's
 * first option selected and fires the listener once per key.
 */
package ae.quavivik.smiles.devices.smart_phone_detail;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.core.models.devices.SkuCoreProperties;
import ae.quavivik.smiles.devices.devices_tab.OnStorageListItemClickListener;
import ae.quavivik.smiles.home.adapters.MarginDecoration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

public class AllStorageAdapter extends RecyclerView.Adapter<AllStorageAdapter.ViewHolder> {

    private HashMap<String, TreeSet<SkuCoreProperties>> internalStorage;
    private ArrayList<SmartPhoneDetailsInternalStorageAdapter> adapters;
    private final ArrayList<String> keysList;
    private Context mContext;
    private OnStorageListItemClickListener onStorageListItemClickListener;

    public AllStorageAdapter(HashMap<String, TreeSet<SkuCoreProperties>> internalStorage, Context mContext, OnStorageListItemClickListener onStorageListItemClickListener) {
        this.internalStorage = internalStorage;
        keysList = new ArrayList<>();
        // Keys are snapshotted in the map's iteration order, which HashMap leaves unspecified; row
        // positions follow this list from here on.
        keysList.addAll(internalStorage.keySet());
        // Placeholder nulls keep adapters index-aligned with keysList, so onBindViewHolder can
        // create each child adapter lazily with set(position).
        adapters = new ArrayList<>(keysList.size());
        for (String storageTitle : keysList) {
            adapters.add(null);
        }
        this.mContext = mContext;
        this.onStorageListItemClickListener = onStorageListItemClickListener;
    }

    private void internalStorageClick(SkuCoreProperties skuCoreProperties, int position) {
        ArrayList<SkuCoreProperties> selectedItemsList = new ArrayList<>();
        // Walks rows in key order. Each row contributes its child adapter's selected item or, if
        // the row was never bound, its first option (null if it has none). The loop stops after
        // the row whose key matches the clicked item's key, ignoring case. Example: keys [A, B, C]
        // and a tap in B give a list of two entries, A's and B's. If no key matches, all rows are
        // included.
        for (int i = 0; i < keysList.size(); i += 1) {
            SmartPhoneDetailsInternalStorageAdapter adapter = adapters.get(i);
            TreeSet<SkuCoreProperties> options = internalStorage.get(keysList.get(i));
            selectedItemsList.add(adapter != null ? adapter.getSelectedItem() : options == null || options.isEmpty() ? null : options.first());
            if (keysList.get(i).equalsIgnoreCase(skuCoreProperties.getKey()))
                break;
        }
        onStorageListItemClickListener.onItemClickListener(selectedItemsList, position);
    }

    private void optionClick(int row, int index) {
        ArrayList<SkuCoreProperties> options = new ArrayList<>(internalStorage.get(keysList.get(row)));
        // An index equal to the option count falls back to the previous option; with 3 options,
        // index 3 picks option 2 and reports position 2.
        internalStorageClick(index >= options.size() ? options.get(index - 1) : options.get(index), index >= options.size() ? index - 1 : index);
    }

    @Override
    public int getItemCount() {
        return internalStorage == null ? 0 : internalStorage.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smart_phone_details_all_storage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (internalStorage == null || keysList == null) return;
        // The key's TreeSet is copied into a list so options can be indexed. The row title comes
        // from the first option's display text and is left unchanged when that text is empty.
        ArrayList<SkuCoreProperties> internalList = new ArrayList<>(internalStorage.get(keysList.get(position)));
        if (internalList.isEmpty()) return;
        if (!StringUtils.isEmpty(internalList.get(0).getDisplayText()))
            holder.displayText.setText(internalList.get(0).getDisplayText());

        // The first bind of a row creates its child adapter, whose click callback captures this
        // row position. Later binds reuse that adapter and give it the fresh list.
        if (adapters.get(position) == null) {
            adapters.set(position, new SmartPhoneDetailsInternalStorageAdapter(internalList, mContext, index ->
                    optionClick(position, index)));
        } else {
            adapters.get(position).setInternalStorage(internalList);
            adapters.get(position).notifyDataSetChanged();
        }
        holder.storageRecyclerView.setAdapter(adapters.get(position));
    }

    public void updateInternalStorage(HashMap<String, TreeSet<SkuCoreProperties>> internalStorage) {
        for (String keyName : internalStorage.keySet()) {
            // Each incoming key's options are copied to a list, with the first marked selected and
            // all others cleared.
            ArrayList<SkuCoreProperties> msisdnList = new ArrayList<>(internalStorage.get(keyName));
            if (!msisdnList.isEmpty())
                for (int i = 0; i < msisdnList.size(); i += 1) {
                    msisdnList.get(i).setSelected(i == 0);
                }

            // Existing keys keep their row position and receive new data. New keys are appended to
            // keysList with a child adapter created right away, whose callback looks up its row by
            // key at click time.
            if (this.internalStorage.containsKey(keyName)) {
                this.internalStorage.remove(keyName);
                this.internalStorage.put(keyName, new TreeSet<>(msisdnList));
            } else {
                keysList.add(keyName);
                adapters.add(new SmartPhoneDetailsInternalStorageAdapter(msisdnList, mContext, index ->
                        optionClick(keysList.indexOf(keyName), index)));
                this.internalStorage.put(keyName, new TreeSet<>(msisdnList));
            }
            // Reports each incoming key's first option at position 0, one listener call per key.
            internalStorageClick(msisdnList.get(0), 0);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.display_text)
        TextView displayText;
        @BindView(R.id.rv_internal_memory_size)
        RecyclerView storageRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each row's nested list gets its margin decoration and chips layout manager once, at
            // holder creation, so rebinding only swaps the adapter.
            storageRecyclerView.addItemDecoration(new MarginDecoration(mContext));
            ChipsLayoutManager layoutManager = ChipsLayoutManager.newBuilder(mContext)
                    .setOrientation(1)
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build();
            storageRecyclerView.setLayoutManager(layoutManager);
        }
    }
}
