// Stand-in for the cocos2d engine: calls a public no-argument method by name, once.
package org.cocos2d.a.c;

import org.cocos2d.a.g;

public class a extends g {
	private final Object receiver;
	private final String method;

	private a(Object receiver, String method) {
		this.receiver = receiver;
		this.method = method;
	}

	public static a a(Object receiver, String method) {
		return new a(receiver, method);
	}

	@Override
	public float step(float dt) {
		try {
			receiver.getClass().getMethod(method).invoke(receiver);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(method, e);
		}
		return dt;
	}

	@Override
	public a g() {
		return new a(receiver, method);
	}
}
