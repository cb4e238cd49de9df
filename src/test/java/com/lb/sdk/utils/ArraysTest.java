/*
 * Checks the same-package Arrays.contain, not java.util.Arrays: it is true only for a present
 * element and false for a missing one, a null array or an empty array.
 */
package com.lb.sdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArraysTest {

	@Test
	public void containFindsOnlyAnElementOfANonEmptyArray() {
		String[] methods = {"login", "logout"};
		assertTrue(Arrays.contain(methods, "logout"));
		assertFalse(Arrays.contain(methods, "pay"));
		assertFalse(Arrays.contain(null, "login"));
		assertFalse(Arrays.contain(new String[0], null));
	}
}
