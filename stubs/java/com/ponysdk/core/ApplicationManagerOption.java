// Stand-in for the UI framework's application manager options (the project sets none).
package com.ponysdk.core;

public class ApplicationManagerOption {
}
