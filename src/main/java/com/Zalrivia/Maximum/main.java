package com.Zalrivia.Maximum;

public class main {
}
