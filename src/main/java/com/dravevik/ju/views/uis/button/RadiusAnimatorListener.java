package com.dravevik.ju.views.uis.button;

import com.b.c.a_2;

class RadiusAnimatorListener implements com.b.a.a.a_2 {
	final RiddleButton button;

	RadiusAnimatorListener(RiddleButton button) {
		this.button = button;
	}

	@Override
	public void a(com.b.a.a animation) {
	}

	@Override
	public void b(com.b.a.a animation) {
		button.setRadius(0);
		a_2.a(button, 1.0f);
	}

	@Override
	public void c(com.b.a.a animation) {
	}

}
