/*
 * Declares an empty package-private class with no members.
 */
package com.veldazo.mobile.tools.condition;

class ConditionBase {
}
