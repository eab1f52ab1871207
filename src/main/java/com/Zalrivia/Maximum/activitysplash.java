package com.Zalrivia.Maximum;

public class activitysplash {
}
