// Stand-in for progresshint (io.techery:progresshint-addition): shows a hint text over a SeekBar's
// thumb while it is dragged; the text comes from a SeekBarHintAdapter.
package io.techery.progresshint;

import android.widget.SeekBar;

public class ProgressHintDelegate {
    public interface SeekBarHintAdapter {
        String getHint(SeekBar seekBar, int progress);
    }

    private final SeekBar seekBar;
    private SeekBarHintAdapter hintAdapter = (s, progress) -> String.valueOf(progress);

    public ProgressHintDelegate(SeekBar seekBar) { this.seekBar = seekBar; }

    public void setHintAdapter(SeekBarHintAdapter adapter) { hintAdapter = adapter; }
    public SeekBarHintAdapter getHintAdapter() { return hintAdapter; }

    /** The hint for the current progress. */
    public String getHint() { return hintAdapter.getHint(seekBar, seekBar.getProgress()); }
}
