package com.Zalrivia.Maximum;

/**
 * The starter module, which the modules only declare; it has no work of its own.
 */
public class starter {
}
