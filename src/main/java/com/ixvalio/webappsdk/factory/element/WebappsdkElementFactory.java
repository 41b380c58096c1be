/*
 * Builds PonySDK server-side widgets on request, as the ElementFactory implementation. Each method
 * calls the matching widget constructor with the caller's arguments, unchanged and in the same
 * order, and returns the new object. No method reads or writes shared state. The only ordering
 * between calls comes from widgets that take another widget as an argument: that widget must be
 * built first and passed in.
 */
package com.ixvalio.webappsdk.factory.element;

import com.ponysdk.ui.server.basic.PAbsolutePanel;
import com.ponysdk.ui.server.basic.PAnchor;
import com.ponysdk.ui.server.basic.PButton;
import com.ponysdk.ui.server.basic.PCheckBox;
import com.ponysdk.ui.server.basic.PCommand;
import com.ponysdk.ui.server.basic.PDateBox;
import com.ponysdk.ui.server.basic.PDatePicker;
import com.ponysdk.ui.server.basic.PDecoratorPanel;
import com.ponysdk.ui.server.basic.PDialogBox;
import com.ponysdk.ui.server.basic.PDisclosurePanel;
import com.ponysdk.ui.server.basic.PDockLayoutPanel;
import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PFileUpload;
import com.ponysdk.ui.server.basic.PFlexTable;
import com.ponysdk.ui.server.basic.PFlowPanel;
import com.ponysdk.ui.server.basic.PFocusPanel;
import com.ponysdk.ui.server.basic.PGrid;
import com.ponysdk.ui.server.basic.PHTML;
import com.ponysdk.ui.server.basic.PHeaderPanel;
import com.ponysdk.ui.server.basic.PHorizontalPanel;
import com.ponysdk.ui.server.basic.PImage;
import com.ponysdk.ui.server.basic.PLabel;
import com.ponysdk.ui.server.basic.PLayoutPanel;
import com.ponysdk.ui.server.basic.PListBox;
import com.ponysdk.ui.server.basic.PMenuBar;
import com.ponysdk.ui.server.basic.PMenuItem;
import com.ponysdk.ui.server.basic.PMenuItemSeparator;
import com.ponysdk.ui.server.basic.PPasswordTextBox;
import com.ponysdk.ui.server.basic.PPopupPanel;
import com.ponysdk.ui.server.basic.PPushButton;
import com.ponysdk.ui.server.basic.PRadioButton;
import com.ponysdk.ui.server.basic.PRichTextArea;
import com.ponysdk.ui.server.basic.PRichTextToolbar;
import com.ponysdk.ui.server.basic.PScrollPanel;
import com.ponysdk.ui.server.basic.PSimpleLayoutPanel;
import com.ponysdk.ui.server.basic.PSimplePanel;
import com.ponysdk.ui.server.basic.PSplitLayoutPanel;
import com.ponysdk.ui.server.basic.PStackLayoutPanel;
import com.ponysdk.ui.server.basic.PSuggestBox;
import com.ponysdk.ui.server.basic.PSuggestOracle;
import com.ponysdk.ui.server.basic.PTabLayoutPanel;
import com.ponysdk.ui.server.basic.PTabPanel;
import com.ponysdk.ui.server.basic.PTextArea;
import com.ponysdk.ui.server.basic.PTextBox;
import com.ponysdk.ui.server.basic.PTree;
import com.ponysdk.ui.server.basic.PTreeItem;
import com.ponysdk.ui.server.basic.PVerticalPanel;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.PWindow;
import com.ponysdk.ui.terminal.PUnit;

import java.text.SimpleDateFormat;

/**
 * Holds no fields. Every method runs only a constructor call, so its result depends only on its
 * arguments and never on earlier calls. Any behaviour on null, empty or out-of-range arguments is
 * left entirely to the widget constructors, because nothing here checks or adjusts a value before
 * passing it on.
 */
public class WebappsdkElementFactory implements ElementFactory {

    /**
     * Returns a new panel on every call and never caches one. Two calls give two distinct objects,
     * so a caller that needs the same panel again must keep the first reference.
     */
    @Override
    public PAbsolutePanel newPAbsolutePanel() {
        PAbsolutePanel widget = new PAbsolutePanel();
        return widget;
    }

    @Override
    public PAnchor newPAnchor() {
        PAnchor widget = new PAnchor();
        return widget;
    }

    /**
     * Both parameters are Strings, so the compiler cannot catch a swapped pair. The order text,
     * then href, is passed straight through to PAnchor, and a call with the URL first would build
     * an anchor whose visible text is the URL.
     */
    @Override
    public PAnchor newPAnchor(String text, String href) {
        PAnchor widget = new PAnchor(text, href);
        return widget;
    }

    @Override
    public PAnchor newPAnchor(String text) {
        PAnchor widget = new PAnchor(text);
        return widget;
    }

    @Override
    public PButton newPButton() {
        PButton widget = new PButton();
        return widget;
    }

    @Override
    public PButton newPButton(String text) {
        PButton widget = new PButton(text);
        return widget;
    }

    @Override
    public PCheckBox newPCheckBox(String label) {
        PCheckBox widget = new PCheckBox(label);
        return widget;
    }

    @Override
    public PCheckBox newPCheckBox() {
        PCheckBox widget = new PCheckBox();
        return widget;
    }

    /**
     * The caller's SimpleDateFormat reference is handed to PDateBox itself, without a copy being
     * made here. Passing one format object to several boxes therefore gives them all that same
     * object.
     */
    @Override
    public PDateBox newPDateBox(SimpleDateFormat dateFormat) {
        PDateBox widget = new PDateBox(dateFormat);
        return widget;
    }

    /**
     * Takes a picker the caller has already built, for example with newPDateBox's sibling widgets,
     * together with the format. Both are forwarded unchanged, and this factory creates no picker
     * of its own for this overload.
     */
    @Override
    public PDateBox newPDateBox(PDatePicker picker, SimpleDateFormat dateFormat) {
        PDateBox widget = new PDateBox(picker, dateFormat);
        return widget;
    }

    @Override
    public PDateBox newPDateBox() {
        PDateBox widget = new PDateBox();
        return widget;
    }

    @Override
    public PDecoratorPanel newPDecoratorPanel() {
        PDecoratorPanel widget = new PDecoratorPanel();
        return widget;
    }

    @Override
    public PDialogBox newPDialogBox() {
        PDialogBox widget = new PDialogBox();
        return widget;
    }

    @Override
    public PDialogBox newPDialogBox(boolean autoHide) {
        PDialogBox widget = new PDialogBox(autoHide);
        return widget;
    }

    /**
     * The open and close images are existing PImage instances, which newPImage can supply. They
     * must be built before this call, because the panel receives them as arguments.
     */
    @Override
    public PDisclosurePanel newPDisclosurePanel(String headerText, PImage openImage, PImage closeImage) {
        PDisclosurePanel widget = new PDisclosurePanel(headerText, openImage, closeImage);
        return widget;
    }

    @Override
    public PDisclosurePanel newPDisclosurePanel(String headerText) {
        PDisclosurePanel widget = new PDisclosurePanel(headerText);
        return widget;
    }

    /**
     * The unit is fixed when the panel is built. This factory offers no overload for this panel
     * without a unit, so callers always choose one here.
     */
    @Override
    public PDockLayoutPanel newPDockLayoutPanel(PUnit unit) {
        PDockLayoutPanel widget = new PDockLayoutPanel(unit);
        return widget;
    }

    /**
     * The tag name reaches PElement exactly as given. An empty or unusual name is not rejected at
     * this level.
     */
    @Override
    public PElement newPElement(String tagName) {
        PElement widget = new PElement(tagName);
        return widget;
    }

    @Override
    public PFileUpload newPFileUpload() {
        PFileUpload widget = new PFileUpload();
        return widget;
    }

    @Override
    public PFlexTable newPFlexTable() {
        PFlexTable widget = new PFlexTable();
        return widget;
    }

    @Override
    public PFlowPanel newPFlowPanel() {
        PFlowPanel widget = new PFlowPanel();
        return widget;
    }

    @Override
    public PFocusPanel newPFocusPanel() {
        PFocusPanel widget = new PFocusPanel();
        return widget;
    }

    /**
     * Rows and columns go to PGrid unchecked. For example, newPGrid(3, 4) passes 3 and 4, and a
     * negative value reaches the constructor as it is, to be handled there.
     */
    @Override
    public PGrid newPGrid(int rows, int columns) {
        PGrid widget = new PGrid(rows, columns);
        return widget;
    }

    @Override
    public PGrid newPGrid() {
        PGrid widget = new PGrid();
        return widget;
    }

    @Override
    public PHeaderPanel newPHeaderPanel() {
        PHeaderPanel widget = new PHeaderPanel();
        return widget;
    }

    @Override
    public PHorizontalPanel newPHorizontalPanel() {
        PHorizontalPanel widget = new PHorizontalPanel();
        return widget;
    }

    @Override
    public PHTML newPHTML(String text) {
        PHTML widget = new PHTML(text);
        return widget;
    }

    @Override
    public PHTML newPHTML(String html, boolean wordWrap) {
        PHTML widget = new PHTML(html, wordWrap);
        return widget;
    }

    @Override
    public PHTML newPHTML() {
        PHTML widget = new PHTML();
        return widget;
    }

    /**
     * The argument order is url, left, top, width, height, all passed positionally. Because the
     * last four are ints, swapping width and height, or left and top, compiles silently and yields
     * a differently clipped image.
     */
    @Override
    public PImage newPImage(String url, int left, int top, int width, int height) {
        PImage widget = new PImage(url, left, top, width, height);
        return widget;
    }

    @Override
    public PImage newPImage(String url) {
        PImage widget = new PImage(url);
        return widget;
    }

    /**
     * Uses PImage's ClassPathURL form, unlike the String overloads above, so the image is
     * identified by that wrapper type rather than a plain URL string.
     */
    @Override
    public PImage newPImage(PImage.ClassPathURL classpathURL) {
        PImage widget = new PImage(classpathURL);
        return widget;
    }

    @Override
    public PImage newPImage() {
        PImage widget = new PImage();
        return widget;
    }

    @Override
    public PLabel newPLabel(String text) {
        PLabel widget = new PLabel(text);
        return widget;
    }

    @Override
    public PLabel newPLabel() {
        PLabel widget = new PLabel();
        return widget;
    }

    @Override
    public PLayoutPanel newPLayoutPanel() {
        PLayoutPanel widget = new PLayoutPanel();
        return widget;
    }

    @Override
    public PListBox newPListBox(boolean containsEmptyItem) {
        PListBox widget = new PListBox(containsEmptyItem);
        return widget;
    }

    /**
     * Two positional booleans: the first is containsEmptyItem, the second isMultipleSelect.
     * newPListBox(false, true) therefore asks for a multiple-select box without the empty entry.
     * Reversing them compiles without complaint.
     */
    @Override
    public PListBox newPListBox(boolean containsEmptyItem, boolean isMultipleSelect) {
        PListBox widget = new PListBox(containsEmptyItem, isMultipleSelect);
        return widget;
    }

    @Override
    public PListBox newPListBox() {
        PListBox widget = new PListBox();
        return widget;
    }

    @Override
    public PMenuBar newPMenuBar(boolean vertical) {
        PMenuBar widget = new PMenuBar(vertical);
        return widget;
    }

    @Override
    public PMenuBar newPMenuBar() {
        PMenuBar widget = new PMenuBar();
        return widget;
    }

    /**
     * This overload differs from the next one only by its third parameter type. Passing a PCommand
     * selects this overload, while a PMenuBar selects the submenu form.
     */
    @Override
    public PMenuItem newPMenuItem(String text, boolean asHTML, PCommand cmd) {
        PMenuItem widget = new PMenuItem(text, asHTML, cmd);
        return widget;
    }

    /**
     * Builds an item that carries a submenu, which callers can create beforehand with newPMenuBar,
     * instead of a command.
     */
    @Override
    public PMenuItem newPMenuItem(String text, boolean asHTML, PMenuBar subMenu) {
        PMenuItem widget = new PMenuItem(text, asHTML, subMenu);
        return widget;
    }

    @Override
    public PMenuItem newPMenuItem(String text, PCommand cmd) {
        PMenuItem widget = new PMenuItem(text, cmd);
        return widget;
    }

    @Override
    public PMenuItem newPMenuItem(String text) {
        PMenuItem widget = new PMenuItem(text);
        return widget;
    }

    /**
     * This is the two-argument counterpart of the submenu overload. asHTML is not passed here, so
     * its value is whatever PMenuItem's two-argument constructor uses.
     */
    @Override
    public PMenuItem newPMenuItem(String text, PMenuBar subMenu) {
        PMenuItem widget = new PMenuItem(text, subMenu);
        return widget;
    }

    @Override
    public PMenuItem newPMenuItem(String text, boolean asHTML) {
        PMenuItem widget = new PMenuItem(text, asHTML);
        return widget;
    }

    @Override
    public PMenuItemSeparator newPMenuItemSeparator() {
        PMenuItemSeparator widget = new PMenuItemSeparator();
        return widget;
    }

    @Override
    public PPasswordTextBox newPPasswordTextBox() {
        PPasswordTextBox widget = new PPasswordTextBox();
        return widget;
    }

    @Override
    public PPasswordTextBox newPPasswordTextBox(String text) {
        PPasswordTextBox widget = new PPasswordTextBox(text);
        return widget;
    }

    /**
     * The autoHide flag is forwarded unchanged. The no-argument overload below leaves the choice
     * to PPopupPanel's own default constructor.
     */
    @Override
    public PPopupPanel newPPopupPanel(boolean autoHide) {
        PPopupPanel widget = new PPopupPanel(autoHide);
        return widget;
    }

    @Override
    public PPopupPanel newPPopupPanel() {
        PPopupPanel widget = new PPopupPanel();
        return widget;
    }

    /**
     * The only push-button overload in this factory, so every push button built here starts from
     * an image.
     */
    @Override
    public PPushButton newPPushButton(PImage image) {
        PPushButton widget = new PPushButton(image);
        return widget;
    }

    @Override
    public PRadioButton newPRadioButton(String name, String label) {
        PRadioButton widget = new PRadioButton(name, label);
        return widget;
    }

    @Override
    public PRadioButton newPRadioButton(String label) {
        PRadioButton widget = new PRadioButton(label);
        return widget;
    }

    @Override
    public PRichTextArea newPRichTextArea() {
        PRichTextArea widget = new PRichTextArea();
        return widget;
    }

    /**
     * Needs an existing rich text area. A caller first calls newPRichTextArea and then passes that
     * same instance here, so the toolbar is tied to that area and not to a new one.
     */
    @Override
    public PRichTextToolbar newPRichTextToolbar(PRichTextArea richTextArea) {
        PRichTextToolbar widget = new PRichTextToolbar(richTextArea);
        return widget;
    }

    @Override
    public PScrollPanel newPScrollPanel() {
        PScrollPanel widget = new PScrollPanel();
        return widget;
    }

    @Override
    public PSimpleLayoutPanel newPSimpleLayoutPanel() {
        PSimpleLayoutPanel widget = new PSimpleLayoutPanel();
        return widget;
    }

    @Override
    public PSimplePanel newPSimplePanel() {
        PSimplePanel widget = new PSimplePanel();
        return widget;
    }

    /**
     * As with the dock panel, the unit is required when the panel is built and passed on
     * unchanged.
     */
    @Override
    public PSplitLayoutPanel newPSplitLayoutPanel(PUnit unit) {
        PSplitLayoutPanel widget = new PSplitLayoutPanel(unit);
        return widget;
    }

    @Override
    public PStackLayoutPanel newPStackLayoutPanel(PUnit unit) {
        PStackLayoutPanel widget = new PStackLayoutPanel(unit);
        return widget;
    }

    /**
     * The supplied oracle is given to the box. The no-argument overload below leaves the choice of
     * oracle to PSuggestBox.
     */
    @Override
    public PSuggestBox newPSuggestBox(PSuggestOracle suggestOracle) {
        PSuggestBox widget = new PSuggestBox(suggestOracle);
        return widget;
    }

    @Override
    public PSuggestBox newPSuggestBox() {
        PSuggestBox widget = new PSuggestBox();
        return widget;
    }

    @Override
    public PTabLayoutPanel newPTabLayoutPanel() {
        PTabLayoutPanel widget = new PTabLayoutPanel();
        return widget;
    }

    @Override
    public PTabPanel newPTabPanel() {
        PTabPanel widget = new PTabPanel();
        return widget;
    }

    @Override
    public PTextArea newPTextArea() {
        PTextArea widget = new PTextArea();
        return widget;
    }

    @Override
    public PTextArea newPTextArea(String text) {
        PTextArea widget = new PTextArea(text);
        return widget;
    }

    @Override
    public PTextBox newPTextBox(String text) {
        PTextBox widget = new PTextBox(text);
        return widget;
    }

    @Override
    public PTextBox newPTextBox() {
        PTextBox widget = new PTextBox();
        return widget;
    }

    @Override
    public PTree newPTree() {
        PTree widget = new PTree();
        return widget;
    }

    @Override
    public PTreeItem newPTreeItem() {
        PTreeItem widget = new PTreeItem();
        return widget;
    }

    /**
     * The string parameter is named html and is forwarded unchanged to PTreeItem.
     */
    @Override
    public PTreeItem newPTreeItem(String html) {
        PTreeItem widget = new PTreeItem(html);
        return widget;
    }

    /**
     * Wraps a widget the caller has already built as the item's child, rather than taking text as
     * the other overloads do.
     */
    @Override
    public PTreeItem newPTreeItem(PWidget child) {
        PTreeItem widget = new PTreeItem(child);
        return widget;
    }

    @Override
    public PVerticalPanel newPVerticalPanel() {
        PVerticalPanel widget = new PVerticalPanel();
        return widget;
    }

    /**
     * Three positional Strings, passed in the order url, name, features. As with the anchor, the
     * compiler cannot detect a reordering.
     */
    @Override
    public PWindow newPWindow(String url, String name, String features) {
        PWindow widget = new PWindow(url, name, features);
        return widget;
    }

}
