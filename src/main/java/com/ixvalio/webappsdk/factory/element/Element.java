/*
 * Gives static entry points for creating widgets. Each entry point forwards its arguments to the
 * ElementFactory held in f and returns that factory's result unchanged. setElementFactory swaps
 * the factory, and the swap affects every later call through this class, because each method reads
 * f when it is called. The tag helpers at the end build PElement instances with fixed tag names by
 * going through newPElement, so they use whichever factory is current as well.
 */
package com.ixvalio.webappsdk.factory.element;

public class Element {

    /**
     * Tag names, each used by exactly one helper below; for example, E_H3 is used only by newH3,
     * which asks for a "h3" element.
     */
    private static final String E_A = "a";
    private static final String E_H1 = "h1";
    private static final String E_H2 = "h2";
    private static final String E_H3 = "h3";
    private static final String E_H4 = "h4";
    private static final String E_H5 = "h5";
    private static final String E_UL = "ul";
    private static final String E_LI = "li";
    private static final String E_DIV = "div";
    private static final String E_SPAN = "span";
    private static final String E_P = "p";
    private static final String E_SMALL = "small";
    private static final String E_BLOCKQUOTE = "blockquote";

    /**
     * Shared by every caller in the class loader, since the field is static; it starts as a
     * WebappsdkElementFactory until something replaces it.
     */
    public static ElementFactory f = new WebappsdkElementFactory();

    /**
     * Replaces the factory for all later calls; widgets already created keep whatever the previous
     * factory built. A null argument is stored as given, so the next factory call through this
     * class throws NullPointerException.
     */
    public static void setElementFactory(final ElementFactory ef) {
        f = ef;
    }


    /**
     * Each method of this form reads f at call time and returns exactly what the factory gives
     * back, including null if the factory returns null.
     */
    public static com.ponysdk.ui.server.basic.PAbsolutePanel newPAbsolutePanel() {
        final com.ponysdk.ui.server.basic.PAbsolutePanel w = f.newPAbsolutePanel();
        return w;
    }

    /**
     * The text and href are passed through unchanged, so any check on them is the factory's; the
     * overloads below differ only in which arguments they forward.
     */
    public static com.ponysdk.ui.server.basic.PAnchor newPAnchor(final java.lang.String text, final java.lang.String href) {
        final com.ponysdk.ui.server.basic.PAnchor w = f.newPAnchor(text, href);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PAnchor newPAnchor(final java.lang.String text) {
        final com.ponysdk.ui.server.basic.PAnchor w = f.newPAnchor(text);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PAnchor newPAnchor() {
        final com.ponysdk.ui.server.basic.PAnchor w = f.newPAnchor();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PButton newPButton() {
        final com.ponysdk.ui.server.basic.PButton w = f.newPButton();
        return w;
    }

    /**
     * The caption text is forwarded as given; the no-argument form above leaves the choice of
     * initial state to the factory.
     */
    public static com.ponysdk.ui.server.basic.PButton newPButton(final java.lang.String text) {
        final com.ponysdk.ui.server.basic.PButton w = f.newPButton(text);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PCheckBox newPCheckBox() {
        final com.ponysdk.ui.server.basic.PCheckBox w = f.newPCheckBox();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PCheckBox newPCheckBox(final java.lang.String label) {
        final com.ponysdk.ui.server.basic.PCheckBox w = f.newPCheckBox(label);
        return w;
    }

    /**
     * The picker and the format object are handed over as received, so the factory sees the
     * caller's own instances.
     */
    public static com.ponysdk.ui.server.basic.PDateBox newPDateBox(final com.ponysdk.ui.server.basic.PDatePicker picker, final java.text.SimpleDateFormat dateFormat) {
        final com.ponysdk.ui.server.basic.PDateBox w = f.newPDateBox(picker, dateFormat);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PDateBox newPDateBox(final java.text.SimpleDateFormat dateFormat) {
        final com.ponysdk.ui.server.basic.PDateBox w = f.newPDateBox(dateFormat);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PDateBox newPDateBox() {
        final com.ponysdk.ui.server.basic.PDateBox w = f.newPDateBox();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PDecoratorPanel newPDecoratorPanel() {
        final com.ponysdk.ui.server.basic.PDecoratorPanel w = f.newPDecoratorPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PDialogBox newPDialogBox() {
        final com.ponysdk.ui.server.basic.PDialogBox w = f.newPDialogBox();
        return w;
    }

    /**
     * autoHide is forwarded unchanged; the no-argument overload above lets the factory pick its
     * own default.
     */
    public static com.ponysdk.ui.server.basic.PDialogBox newPDialogBox(final boolean autoHide) {
        final com.ponysdk.ui.server.basic.PDialogBox w = f.newPDialogBox(autoHide);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PDisclosurePanel newPDisclosurePanel(final java.lang.String headerText) {
        final com.ponysdk.ui.server.basic.PDisclosurePanel w = f.newPDisclosurePanel(headerText);
        return w;
    }

    /**
     * The header text and both images reach the factory in the same order as they are declared
     * here.
     */
    public static com.ponysdk.ui.server.basic.PDisclosurePanel newPDisclosurePanel(final java.lang.String headerText, final com.ponysdk.ui.server.basic.PImage openImage, final com.ponysdk.ui.server.basic.PImage closeImage) {
        final com.ponysdk.ui.server.basic.PDisclosurePanel w = f.newPDisclosurePanel(headerText, openImage, closeImage);
        return w;
    }

    /**
     * The unit chosen here is passed on to the factory, which decides how the panel uses it.
     */
    public static com.ponysdk.ui.server.basic.PDockLayoutPanel newPDockLayoutPanel(final com.ponysdk.ui.terminal.PUnit unit) {
        final com.ponysdk.ui.server.basic.PDockLayoutPanel w = f.newPDockLayoutPanel(unit);
        return w;
    }

    /**
     * The tag name is forwarded as given; every tag helper at the end of this class funnels into
     * this method.
     */
    public static com.ponysdk.ui.server.basic.PElement newPElement(final java.lang.String tagName) {
        final com.ponysdk.ui.server.basic.PElement w = f.newPElement(tagName);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PFileUpload newPFileUpload() {
        final com.ponysdk.ui.server.basic.PFileUpload w = f.newPFileUpload();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PFlexTable newPFlexTable() {
        final com.ponysdk.ui.server.basic.PFlexTable w = f.newPFlexTable();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PFlowPanel newPFlowPanel() {
        final com.ponysdk.ui.server.basic.PFlowPanel w = f.newPFlowPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PFocusPanel newPFocusPanel() {
        final com.ponysdk.ui.server.basic.PFocusPanel w = f.newPFocusPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PGrid newPGrid() {
        final com.ponysdk.ui.server.basic.PGrid w = f.newPGrid();
        return w;
    }

    /**
     * Rows and columns are forwarded without any check in this class, so limits on them are the
     * factory's.
     */
    public static com.ponysdk.ui.server.basic.PGrid newPGrid(final int rows, final int columns) {
        final com.ponysdk.ui.server.basic.PGrid w = f.newPGrid(rows, columns);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PHeaderPanel newPHeaderPanel() {
        final com.ponysdk.ui.server.basic.PHeaderPanel w = f.newPHeaderPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PHorizontalPanel newPHorizontalPanel() {
        final com.ponysdk.ui.server.basic.PHorizontalPanel w = f.newPHorizontalPanel();
        return w;
    }

    /**
     * The HTML string and the wordWrap flag are forwarded unchanged; the single-string overload
     * below leaves wrapping to the factory.
     */
    public static com.ponysdk.ui.server.basic.PHTML newPHTML(final java.lang.String html, final boolean wordWrap) {
        final com.ponysdk.ui.server.basic.PHTML w = f.newPHTML(html, wordWrap);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PHTML newPHTML(final java.lang.String text) {
        final com.ponysdk.ui.server.basic.PHTML w = f.newPHTML(text);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PHTML newPHTML() {
        final com.ponysdk.ui.server.basic.PHTML w = f.newPHTML();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PImage newPImage(final com.ponysdk.ui.server.basic.PImage.ClassPathURL classpathURL) {
        final com.ponysdk.ui.server.basic.PImage w = f.newPImage(classpathURL);
        return w;
    }

    /**
     * The url and the four position and size values are forwarded in declaration order, so
     * swapping arguments at a call site reaches the factory swapped.
     */
    public static com.ponysdk.ui.server.basic.PImage newPImage(final java.lang.String url, final int left, final int top, final int width, final int height) {
        final com.ponysdk.ui.server.basic.PImage w = f.newPImage(url, left, top, width, height);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PImage newPImage(final java.lang.String url) {
        final com.ponysdk.ui.server.basic.PImage w = f.newPImage(url);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PImage newPImage() {
        final com.ponysdk.ui.server.basic.PImage w = f.newPImage();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PLabel newPLabel() {
        final com.ponysdk.ui.server.basic.PLabel w = f.newPLabel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PLabel newPLabel(final java.lang.String text) {
        final com.ponysdk.ui.server.basic.PLabel w = f.newPLabel(text);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PLayoutPanel newPLayoutPanel() {
        final com.ponysdk.ui.server.basic.PLayoutPanel w = f.newPLayoutPanel();
        return w;
    }

    /**
     * Both flags reach the factory as given; the shorter overloads below leave the missing flags
     * to the factory.
     */
    public static com.ponysdk.ui.server.basic.PListBox newPListBox(final boolean containsEmptyItem, final boolean isMultipleSelect) {
        final com.ponysdk.ui.server.basic.PListBox w = f.newPListBox(containsEmptyItem, isMultipleSelect);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PListBox newPListBox(final boolean containsEmptyItem) {
        final com.ponysdk.ui.server.basic.PListBox w = f.newPListBox(containsEmptyItem);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PListBox newPListBox() {
        final com.ponysdk.ui.server.basic.PListBox w = f.newPListBox();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PMenuBar newPMenuBar() {
        final com.ponysdk.ui.server.basic.PMenuBar w = f.newPMenuBar();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PMenuBar newPMenuBar(final boolean vertical) {
        final com.ponysdk.ui.server.basic.PMenuBar w = f.newPMenuBar(vertical);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PMenuItem newPMenuItem(final java.lang.String text) {
        final com.ponysdk.ui.server.basic.PMenuItem w = f.newPMenuItem(text);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PMenuItem newPMenuItem(final java.lang.String text, final com.ponysdk.ui.server.basic.PMenuBar subMenu) {
        final com.ponysdk.ui.server.basic.PMenuItem w = f.newPMenuItem(text, subMenu);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PMenuItem newPMenuItem(final java.lang.String text, final boolean asHTML) {
        final com.ponysdk.ui.server.basic.PMenuItem w = f.newPMenuItem(text, asHTML);
        return w;
    }

    /**
     * The six newPMenuItem overloads differ only in which of text, asHTML, command and submenu
     * they forward.
     */
    public static com.ponysdk.ui.server.basic.PMenuItem newPMenuItem(final java.lang.String text, final boolean asHTML, final com.ponysdk.ui.server.basic.PCommand cmd) {
        final com.ponysdk.ui.server.basic.PMenuItem w = f.newPMenuItem(text, asHTML, cmd);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PMenuItem newPMenuItem(final java.lang.String text, final boolean asHTML, final com.ponysdk.ui.server.basic.PMenuBar subMenu) {
        final com.ponysdk.ui.server.basic.PMenuItem w = f.newPMenuItem(text, asHTML, subMenu);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PMenuItem newPMenuItem(final java.lang.String text, final com.ponysdk.ui.server.basic.PCommand cmd) {
        final com.ponysdk.ui.server.basic.PMenuItem w = f.newPMenuItem(text, cmd);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PMenuItemSeparator newPMenuItemSeparator() {
        final com.ponysdk.ui.server.basic.PMenuItemSeparator w = f.newPMenuItemSeparator();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PPasswordTextBox newPPasswordTextBox() {
        final com.ponysdk.ui.server.basic.PPasswordTextBox w = f.newPPasswordTextBox();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PPasswordTextBox newPPasswordTextBox(final java.lang.String text) {
        final com.ponysdk.ui.server.basic.PPasswordTextBox w = f.newPPasswordTextBox(text);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PPopupPanel newPPopupPanel() {
        final com.ponysdk.ui.server.basic.PPopupPanel w = f.newPPopupPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PPopupPanel newPPopupPanel(final boolean autoHide) {
        final com.ponysdk.ui.server.basic.PPopupPanel w = f.newPPopupPanel(autoHide);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PPushButton newPPushButton(final com.ponysdk.ui.server.basic.PImage image) {
        final com.ponysdk.ui.server.basic.PPushButton w = f.newPPushButton(image);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PRadioButton newPRadioButton(final java.lang.String label) {
        final com.ponysdk.ui.server.basic.PRadioButton w = f.newPRadioButton(label);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PRadioButton newPRadioButton(final java.lang.String name, final java.lang.String label) {
        final com.ponysdk.ui.server.basic.PRadioButton w = f.newPRadioButton(name, label);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PRichTextArea newPRichTextArea() {
        final com.ponysdk.ui.server.basic.PRichTextArea w = f.newPRichTextArea();
        return w;
    }

    /**
     * The toolbar is created for the rich text area the caller supplies, and the same instance is
     * passed on.
     */
    public static com.ponysdk.ui.server.basic.PRichTextToolbar newPRichTextToolbar(final com.ponysdk.ui.server.basic.PRichTextArea richTextArea) {
        final com.ponysdk.ui.server.basic.PRichTextToolbar w = f.newPRichTextToolbar(richTextArea);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PScrollPanel newPScrollPanel() {
        final com.ponysdk.ui.server.basic.PScrollPanel w = f.newPScrollPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PSimpleLayoutPanel newPSimpleLayoutPanel() {
        final com.ponysdk.ui.server.basic.PSimpleLayoutPanel w = f.newPSimpleLayoutPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PSimplePanel newPSimplePanel() {
        final com.ponysdk.ui.server.basic.PSimplePanel w = f.newPSimplePanel();
        return w;
    }

    /**
     * Like the dock and stack variants, this forwards the unit and nothing else.
     */
    public static com.ponysdk.ui.server.basic.PSplitLayoutPanel newPSplitLayoutPanel(final com.ponysdk.ui.terminal.PUnit unit) {
        final com.ponysdk.ui.server.basic.PSplitLayoutPanel w = f.newPSplitLayoutPanel(unit);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PStackLayoutPanel newPStackLayoutPanel(final com.ponysdk.ui.terminal.PUnit unit) {
        final com.ponysdk.ui.server.basic.PStackLayoutPanel w = f.newPStackLayoutPanel(unit);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PSuggestBox newPSuggestBox() {
        final com.ponysdk.ui.server.basic.PSuggestBox w = f.newPSuggestBox();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PSuggestBox newPSuggestBox(final com.ponysdk.ui.server.basic.PSuggestOracle suggestOracle) {
        final com.ponysdk.ui.server.basic.PSuggestBox w = f.newPSuggestBox(suggestOracle);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTabLayoutPanel newPTabLayoutPanel() {
        final com.ponysdk.ui.server.basic.PTabLayoutPanel w = f.newPTabLayoutPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTabPanel newPTabPanel() {
        final com.ponysdk.ui.server.basic.PTabPanel w = f.newPTabPanel();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTextArea newPTextArea() {
        final com.ponysdk.ui.server.basic.PTextArea w = f.newPTextArea();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTextArea newPTextArea(final java.lang.String text) {
        final com.ponysdk.ui.server.basic.PTextArea w = f.newPTextArea(text);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTextBox newPTextBox() {
        final com.ponysdk.ui.server.basic.PTextBox w = f.newPTextBox();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTextBox newPTextBox(final java.lang.String text) {
        final com.ponysdk.ui.server.basic.PTextBox w = f.newPTextBox(text);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTree newPTree() {
        final com.ponysdk.ui.server.basic.PTree w = f.newPTree();
        return w;
    }

    /**
     * The child widget is handed to the factory as is; the string overload below forwards HTML
     * text instead.
     */
    public static com.ponysdk.ui.server.basic.PTreeItem newPTreeItem(final com.ponysdk.ui.server.basic.PWidget child) {
        final com.ponysdk.ui.server.basic.PTreeItem w = f.newPTreeItem(child);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTreeItem newPTreeItem(final java.lang.String html) {
        final com.ponysdk.ui.server.basic.PTreeItem w = f.newPTreeItem(html);
        return w;
    }

    public static com.ponysdk.ui.server.basic.PTreeItem newPTreeItem() {
        final com.ponysdk.ui.server.basic.PTreeItem w = f.newPTreeItem();
        return w;
    }

    public static com.ponysdk.ui.server.basic.PVerticalPanel newPVerticalPanel() {
        final com.ponysdk.ui.server.basic.PVerticalPanel w = f.newPVerticalPanel();
        return w;
    }

    /**
     * The url, name and features strings are forwarded unchanged to the factory.
     */
    public static com.ponysdk.ui.server.basic.PWindow newPWindow(final java.lang.String url, final java.lang.String name, final java.lang.String features) {
        final com.ponysdk.ui.server.basic.PWindow w = f.newPWindow(url, name, features);
        return w;
    }

    /**
     * Goes through newPElement rather than straight to f, so it uses whichever factory is current
     * at call time; newA() asks for an "a" element.
     */
    public static com.ponysdk.ui.server.basic.PElement newA() {
        return newPElement(E_A);
    }

    public static com.ponysdk.ui.server.basic.PElement newH1() {
        return newPElement(E_H1);
    }

    public static com.ponysdk.ui.server.basic.PElement newH2() {
        return newPElement(E_H2);
    }

    public static com.ponysdk.ui.server.basic.PElement newH3() {
        return newPElement(E_H3);
    }

    public static com.ponysdk.ui.server.basic.PElement newH4() {
        return newPElement(E_H4);
    }

    public static com.ponysdk.ui.server.basic.PElement newH5() {
        return newPElement(E_H5);
    }

    public static com.ponysdk.ui.server.basic.PElement newUl() {
        return newPElement(E_UL);
    }

    public static com.ponysdk.ui.server.basic.PElement newLi() {
        return newPElement(E_LI);
    }

    /**
     * Same route as the other tag helpers; newDiv() ends up as f.newPElement("div").
     */
    public static com.ponysdk.ui.server.basic.PElement newDiv() {
        return newPElement(E_DIV);
    }

    public static com.ponysdk.ui.server.basic.PElement newSpan() {
        return newPElement(E_SPAN);
    }

    public static com.ponysdk.ui.server.basic.PElement newP() {
        return newPElement(E_P);
    }

    public static com.ponysdk.ui.server.basic.PElement newSmall() {
        return newPElement(E_SMALL);
    }

    /**
     * Last of the tag helpers; like the rest, it returns a fresh PElement from the current factory
     * on each call.
     */
    public static com.ponysdk.ui.server.basic.PElement newBlockquote() {
        return newPElement(E_BLOCKQUOTE);
    }
}
