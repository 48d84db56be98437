/*
 * Re-runs the reveal toggle once after a delay, unless an answer is pending.
 */
package app.practice;

/**
 * Runs 1.5 s after the first reveal of an item: if the prompt and hint are still shown, they are
 * hidden again through the same toggle, so the first look at an answer is a short one.
 */
public class DelayedToggleTask implements Runnable {

    public final ToggleViewClickListener listener;

    public DelayedToggleTask(ToggleViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Calls onClick on the same listener with skipView, so the hide goes through the usual
        // toggle path.
        if (!listener.activity.isAnswerPending) {
            listener.onClick(listener.activity.skipView);
        }
    }
}
