package com.Zalrivia.Maximum;

public class starter {
}
