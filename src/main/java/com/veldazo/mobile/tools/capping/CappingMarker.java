/*
 * Empty package-private class with no fields or methods to call.
 */
package com.veldazo.mobile.tools.capping;

class CappingMarker
{
}
