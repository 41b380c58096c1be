package com.ixvalio.webappsdk.widgets.progressbar;

import com.ponysdk.core.UIContext;
import com.ponysdk.ui.server.basic.IsPWidget;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PPusher;
import com.ponysdk.ui.server.basic.PWidget;
import com.ixvalio.webappsdk.factory.element.Element;
import com.ixvalio.webappsdk.widgets.icons.Icon;

public class ProgressBar implements IsPWidget {

	protected int remainingTime;
	protected double elapsedTime;
	protected UIContext uiContext;

	final PFlowPanel progressContainer = Element.newPFlowPanel();
	final PFlowPanel progressBar = Element.newPFlowPanel();
	final PLabel remainingTimeLabel = Element.newPLabel();
	/**
	 * Width percentage of one unit of time; scale 20 gives 5. Set again by each start.
	 */
	double stepSize;

	boolean started = false;
	private final int scale;

	/**
	 * Creating the task starts the bar. Each run consumes one unit of remaining time.
	 */
	public class ProgressTask implements Runnable {

		private final ProgressBar pb;

		public ProgressTask(final ProgressBar progressBar) {
			pb = progressBar;
			pb.start();
		}

		@Override
		public void run() {
			pb.increment();
		}
	};

	public ProgressBar(final int scale) {
		uiContext = UIContext.get();

		progressContainer.addStyleName("progress-out");
		progressBar.addStyleName("progress-inner");
		remainingTimeLabel.addStyleName("progress-remainingTime");

		progressContainer.add(progressBar);

		progressBar.addStyleName("high");
		progressBar.setWidth("100%");


		final Icon clock = Icon.newClock();
		clock.addStyleName("progress-clock");

		progressBar.add(clock);
		progressBar.add(remainingTimeLabel);

		this.scale = scale;
		this.remainingTime = scale;
		this.remainingTimeLabel.setText(remainingTime + "s");
		this.elapsedTime = 0;
		this.stepSize = 100d / scale;
	}

	public void stop() {
		if (!started) {
			return;
		}

		// Clears every level style; start adds "high" back.
		started = false;
		progressBar.removeStyleName("high");
		progressBar.removeStyleName("medium");
		progressBar.removeStyleName("low");
		progressContainer.setVisible(false);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		start(scale);
	}

	public void start(final int newScale) {
		if (started) {
			return;
		}
		remainingTime = newScale;
		stepSize = 100d / newScale;
		remainingTimeLabel.setText(remainingTime + "s");
		elapsedTime = 0;
		progressBar.setWidth("100%");
		progressBar.addStyleName("high");
		started = true;


		progressContainer.setVisible(true);
	}

	public void decrement() {
		decrement(1);
	}

	public void decrement(final int number) {
		// Adds time, the reverse of increment, so the bar grows back.
		remainingTime += number;
		process();
	}

	public void increment() {
		increment(1);
	}

	public void increment(final int number) {
		remainingTime -= number;
		process();
	}

	public boolean isCompleted() {
		// Going past zero (from 1 with increment(2)) completes too.
		if (remainingTime <= 0) {
			return true;
		}
		return false;
	}

	private void process() {

		if (!started) {
			return;
		}

		// Remaining time changes, but nothing is drawn unless the pusher is started.
		if (uiContext.getPusher().getPusherState() != PPusher.PusherState.STARTED) {
			return;
		}

		// Outside of a UI thread the drawing is delegated to the pusher
		if (UIContext.get() != null) {
			draw();
		} else {
			uiContext.getPusher().execute(new Runnable() {
				@Override
				public void run() {
            ProgressBar.this.draw();
				}
			});
		}
	}

	protected void draw() {
		// Hides the bar, clears every level style and started, so a later start resets everything.
		if (remainingTime <= 0) {
			stop();
			return;
		}

		remainingTimeLabel.setText(remainingTime + "s");

		elapsedTime = 100 - remainingTime * stepSize;
		// The width is the remaining time: with stepSize 10, 7s give 70; the cast truncates fractions.
		final int updatedWidth = (int) (remainingTime * stepSize);

		// Above 60 the bar is "high", from 31 to 60 it is "medium", and 30 or less is "low".
		progressBar.removeStyleName("high");
		progressBar.removeStyleName("medium");
		progressBar.removeStyleName("low");
		progressBar.addStyleName(updatedWidth > 60 ? "high" : updatedWidth > 30 ? "medium" : "low");
		progressBar.setWidth(updatedWidth + "%");
	}

	@Override
	public PWidget asWidget() {
		return progressContainer;
	}
}
