package com.bravavik.android.ads;

/**
 * The splash's time limit: when it runs out before the splash has shown, the splash ends (its
 * listener hears onClose); a shown splash ends with its skip label.
 */
public class CountDownTask implements Runnable {
    public final AdPresenter presenter;

    public CountDownTask(AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(AdPresenter.SHOW_MILLIS);
        } catch (InterruptedException e) {
            return;
        }
        presenter.handler.post(new Runnable() {
            @Override
            public void run() {
                if (presenter.skipTimer == null) {
                    presenter.onTimerFinish();
                }
            }
        });
    }
}
