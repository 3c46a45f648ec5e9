// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): a fragment holding a HuaweiMap. Its view
// is an empty FrameLayout; getMapAsync hands over the map once the view exists.
package com.huawei.hms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final HuaweiMap map = new HuaweiMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean ready;

    public SupportMapFragment() {}
    public static SupportMapFragment newInstance() { return new SupportMapFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ready = true;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (OnMapReadyCallback c : callbacks) c.onMapReady(map);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (ready) callback.onMapReady(map); else waiting.add(callback);
    }
}
