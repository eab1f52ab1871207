// Stands in for the B4XPages library module (pages by id); its members come with the start of the app.
package com.Zalrivia.Maximum;

public class b4xpages {
}
