// Stand-in for the trading engine's code generation library: CodeWriter keeps the lines of one
// generated source file, indented by block level, and writes them to a file, as the UI framework's does.
package com.ixvalio.generator;

public class CodeWriter extends com.ponysdk.generator.CodeWriter {
}
