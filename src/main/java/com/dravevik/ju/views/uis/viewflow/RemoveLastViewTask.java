/*
 * A Runnable that, when run, removes the flipper's highest-index child based on the size at that
 * moment.
 */
package com.dravevik.ju.views.uis.viewflow;

class RemoveLastViewTask implements Runnable {
	final CustomViewflipper flipper;

	RemoveLastViewTask(CustomViewflipper flipper) {
		this.flipper = flipper;
	}

	@Override
	public void run() {
		flipper.removePageAt(flipper.getSize() - 1);
	}

}
