/*
 * A second entry point that reuses the parent behaviour unchanged: open home, then finish.
 */
package com.normevo.box.module.empty

class EmptySecondActivity : EmptyActivity()
