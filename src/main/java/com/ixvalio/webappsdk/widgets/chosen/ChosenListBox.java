/*
 * A select element that the client turns into a Chosen widget. Options sit in a tree of
 * OptionGroup objects under an unlabeled root. Each Option's value is its widget ID, and
 * optionByIDs maps those IDs back to options. Native events bring the selected IDs, which are
 * resolved into selectedOptions before the change handlers run. Server-side selection goes the
 * other way: hidden values or labels are searched for their option IDs, then sent as deferred
 * jQuery scripts that set the value and trigger change and chosen:updated. Binding happens only in
 * setParent.
 */
package com.ixvalio.webappsdk.widgets.chosen;

import com.ponysdk.ui.server.basic.PElement;
import com.ponysdk.ui.server.basic.PScript;
import com.ponysdk.ui.server.basic.PTerminalScheduledCommand;
import com.ponysdk.ui.server.basic.PWidget;
import com.ponysdk.ui.server.basic.event.PChangeEvent;
import com.ponysdk.ui.server.basic.event.PChangeHandler;
import com.ponysdk.ui.server.basic.event.PNativeEvent;
import com.ponysdk.ui.server.basic.event.PNativeHandler;
import com.ixvalio.webappsdk.core.client.javascript.JavascriptBinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChosenListBox extends PElement implements PNativeHandler {

    protected static Logger log = LoggerFactory.getLogger(ChosenListBox.class);
    /**
     * Keyed by Option.getID(), the number written into each option's value property, so IDs sent
     * by the browser resolve here. Entries are added in insertItem and removed only by clear.
     */
    protected final Map<Long, Option> optionByIDs = new HashMap<>();

    /**
     * Has an empty label. Its options go straight into the select, and labeled groups become
     * optgroup children of the select.
     */
    protected final OptionGroup root = new OptionGroup();
    private final List<PChangeHandler> handlers = new ArrayList<>();

    /**
     * Holds options in the order of the last native event. It may contain null for an ID that
     * optionByIDs does not know.
     */
    protected List<Option> selectedOptions = new ArrayList<>();
    private final boolean containsEmptyItem;
    private final String chosenID;
    private boolean multiple = false;

    public ChosenListBox(final boolean containsEmptyItem) {
        super("select");
        // The widget ID plus "_chzn": ID 12 gives "12_chzn". Only setVisible uses it, to target an
        // element other than the select itself.
        this.chosenID = getID() + "_chzn";
        this.setProperty("id", String.valueOf(getID()));
        addNativeHandler(this);
        this.addStyleName("chzn-select");
        this.containsEmptyItem = containsEmptyItem;
    }

    public ChosenListBox() {
        this(false);
    }

    /**
     * Runs on every setParent call. With containsEmptyItem, it inserts the empty option at index 0
     * unless it is already there, and binds again.
     */
    @Override
    public void setParent(final PWidget parent) {
        super.setParent(parent);
        if (containsEmptyItem) {
            if (root.options.isEmpty() || !"".equals(root.options.get(0).label)) {
                insertItem(0, "");
            }
            JavascriptBinder.bind(this, "bindChosenWithDeselect");
        } else {
            JavascriptBinder.bind(this, "bindChosen");
        }
    }

    @Override
    public void setVisible(final boolean visible) {
        // Shows or hides only the element with chosenID, through a deferred script.
        // super.setVisible is not called.
        if (visible) {
            PScript.get().executeDeffered(new StringBuilder("$('#").append(chosenID).append("').show()").toString(), 0, TimeUnit.MILLISECONDS);
        } else {
            PScript.get().executeDeffered(new StringBuilder("$('#").append(chosenID).append("').hide()").toString(), 0, TimeUnit.MILLISECONDS);
        }
    }

    public void setEnabled(final boolean enabled) {
        if (enabled) {
            // Toggles disabled on the select, then triggers chosen:updated so the Chosen widget
            // reflects the change.
            PScript.get().executeDeffered(
                    new StringBuilder("$('#").append(getID()).append("').attr('disabled', false).trigger('chosen:updated')").toString(), 0, TimeUnit.MILLISECONDS);
        } else {
            PScript.get().executeDeffered(
                    new StringBuilder("$('#").append(getID()).append("').attr('disabled', true).trigger('chosen:updated')").toString(), 0, TimeUnit.MILLISECONDS);
        }

    }

    @Override
    public void clear() {
        // Children, the option tree, the ID map and the selection are cleared together. The empty
        // item is then re-inserted and the client refreshed.
        super.clear();
        root.clear();
        optionByIDs.clear();
        selectedOptions.clear();
        if (containsEmptyItem) {
            insertItem(0, "");
        }
        refresh();
    }

    public void refresh() {
        // Unlike the deferred scripts elsewhere, this runs through executeScript's terminal
        // scheduled command.
        executeScript(new StringBuilder("$('#").append(getID()).append("').trigger('chosen:updated');").toString());
    }

    public ChosenListBox setPlaceholder(final String placeholder) {
        this.setAttribute("data-placeholder", placeholder);
        return this;
    }

    /**
     * Passing false resets the flag, but does not remove a multiple attribute that is already set.
     */
    public ChosenListBox enableMultipleSelect(final boolean enabled) {
        multiple = enabled;
        if (enabled) {
            this.setAttribute("multiple", "");
        }
        return this;
    }

    /**
     * The index counts root-level options only. The item text serves as both label and hidden
     * value.
     */
    public ChosenListBox insertItem(final int index, final String item) {
        root.insertItem(index, item);
        return this;
    }

    public ChosenListBox addItem(final String item) {
        root.addItem(item);
        return this;
    }

    public ChosenListBox addItem(final String item, final Object hiddenValue) {
        root.addItem(item, hiddenValue);
        return this;
    }

    public ChosenListBox addItemInGroup(final String optionGroupLabel, final String item) {
        root.addItemInGroup(optionGroupLabel, item);
        return this;
    }

    public ChosenListBox addItemInGroup(final String optionGroupLabel, final String item, final Object hiddenValue) {
        root.addItemInGroup(optionGroupLabel, item, hiddenValue);
        return this;
    }

    public ChosenListBox addChangeHandler(final PChangeHandler handler) {
        handlers.add(handler);
        return this;
    }

    private void fireOnChanged() {
        for (final PChangeHandler handler : handlers) {
            // Each handler receives its own new event object.
            handler.onChange(new PChangeEvent(this));
        }
    }

    @Override
    public void onNativeEvent(final PNativeEvent event) {
        try {
            final JSONObject jsonObject = event.getJsonObject();
            if (multiple) {
                // In multiple mode, "event" is expected to be an array of option IDs. Any other
                // value empties the selection.
                final Object item = jsonObject.get("event");
                if (item instanceof JSONArray) {
                    final JSONArray results = jsonObject.getJSONArray("event");
                    selectedOptions.clear();
                    for (int i = 0; i < results.length(); i++) {
                        final Long optionID = results.getLong(i);
                        selectedOptions.add(optionByIDs.get(optionID));
                    }
                } else {
                    selectedOptions.clear();
                }
            } else {
                // Single mode: {"event":17} makes the selection the option with ID 17. If getLong
                // throws, the exception is logged, the selection is unchanged and no handler is
                // called.
                final Long optionID = jsonObject.getLong("event");
                selectedOptions.clear();
                selectedOptions.add(optionByIDs.get(optionID));
            }
            fireOnChanged();
        } catch (final JSONException e) {
            log.error("Cannot read native event", e);
        }
    }

    /**
     * Selects the first entry found whose hiddenValue equals the argument, then reselects it by
     * label. HashMap order decides which entry wins among equal hidden values. A null argument
     * selects the option labeled "", and a value with no match sends nothing.
     */
    public void selectOption(final Object hiddenValue) {
        if (hiddenValue != null) {
            final Iterator<Map.Entry<Long, Option>> iterator = optionByIDs.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<Long, Option> entry = iterator.next();
                if (hiddenValue.equals(entry.getValue().hiddenValue)) {
                    setSelectedFirst(entry.getValue().label);
                    return;
                }
            }
        } else {
            setSelectedFirst("");
        }

    }

    public void selectOptions(final List<?> hiddenValues) {
        final List<String> list = new ArrayList<>();
        // Hidden values with no matching option are skipped, so the list sent can be shorter than
        // the argument.
        for (final Object hiddenValue : hiddenValues) {
            final Iterator<Map.Entry<Long, Option>> iterator = optionByIDs.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<Long, Option> entry = iterator.next();
                if (hiddenValue.equals(entry.getValue().hiddenValue)) {
                    list.add(entry.getValue().label);
                    break;
                }
            }
        }
        selectItems(list);
    }

    public void setSelectedFirst(final String itemLabel) {
        // Label "Paris" with ID 31 on widget 12 gives
        // $('#12').val(31).trigger('change').trigger('chosen:updated');. An unknown label sends
        // -1.
        final String js = new StringBuilder("$('#").append(getID()).append("').val(").append(findID(root, itemLabel)).append(").trigger('change').trigger('chosen:updated');")
                .toString();
        PScript.get().executeDeffered(js, 0, TimeUnit.MILLISECONDS);
    }

    public void selectItems(final List<String> itemLabels) {
        // Labels with IDs 5 and 8 build "[5,8]", and an empty list builds "[]".
        StringBuilder labelArray = new StringBuilder("[");
        for (final String string : itemLabels) {
            labelArray = labelArray.append(findID(root, string) + ",");
        }
        // drop the trailing comma, if any item was appended
        if (!itemLabels.isEmpty()) {
            labelArray.deleteCharAt(labelArray.length() - 1);
        }
        labelArray.append("]");
        final String js = new StringBuilder("$('#").append(getID()).append("').val(").append(labelArray.toString()).append(").trigger('change').trigger('chosen:updated');")
                .toString();
        PScript.get().executeDeffered(js, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Searches the group's own options first, then each subgroup recursively, and returns -1 for a
     * null or unknown label. Subgroups follow HashMap order, so a label used in two groups can
     * resolve to either.
     */
    private long findID(final OptionGroup og, final String itemToFind) {
        if (itemToFind != null) {
            for (final Option opt : og.options) {
                if (itemToFind.equals(opt.getLabel())) {
                    return opt.getID();
                }
            }
            for (final OptionGroup ogg : og.optionGroups.values()) {
                final long id = findID(ogg, itemToFind);
                if (id != -1) {
                    return id;
                }
            }
        }
        return -1l;
    }

    public Option getSelectedOption() {
        // Returns the first selected entry, which can itself be null when its ID was unknown.
        if (selectedOptions.isEmpty()) {
            return null;
        } else {
            return selectedOptions.get(0);
        }
    }

    public Collection<Option> getSelectedOptions() {
        // Returns the same list instance that onNativeEvent clears and refills, so a caller
        // holding it sees later changes.
        return selectedOptions;
    }

    public class Option extends PElement {

        protected final String label;
        protected final Object hiddenValue;
        private final OptionGroup optionGroup;

        public Option(final OptionGroup optionGroup, final String label, final Object hiddenValue) {
            super("option");
            this.label = label;
            this.setInnerText(label);
            // The option's value is its own widget ID, which is what the browser reports back and
            // what optionByIDs is keyed by.
            this.setProperty("value", String.valueOf(getID()));
            this.optionGroup = optionGroup;
            this.hiddenValue = hiddenValue;
        }

        public Object getHiddenValue() {
            return hiddenValue;
        }

        public OptionGroup getOptionGroup() {
            return optionGroup;
        }

        public String getLabel() {
            // Reads the inner text, not the label field, and findID compares against this value.
            return getInnerText();
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            // Mixes the PElement hash with the owning box, the label and the group, matching the
            // fields that equals compares.
            result = prime * result + getOuterType().hashCode();
            result = prime * result + (label == null ? 0 : label.hashCode());
            result = prime * result + (optionGroup == null ? 0 : optionGroup.hashCode());
            return result;
        }

        @Override
        public boolean equals(final Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality defers first to PElement.equals; only when that holds are the outer box,
            // label and group compared.
            if (!super.equals(obj)) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            final Option other = (Option) obj;
            if (!getOuterType().equals(other.getOuterType())) {
                return false;
            }
            if (label == null) {
                if (other.label != null) {
                    return false;
                }
            } else if (!label.equals(other.label)) {
                return false;
            }
            if (optionGroup == null) {
                if (other.optionGroup != null) {
                    return false;
                }
            } else if (!optionGroup.equals(other.optionGroup)) {
                return false;
            }
            return true;
        }

        private ChosenListBox getOuterType() {
            return ChosenListBox.this;
        }

    }

    public class OptionGroup extends PElement {

        /**
         * Subgroups keyed by label, so each label maps to exactly one group.
         */
        final Map<String, OptionGroup> optionGroups = new HashMap<>();
        final List<Option> options = new ArrayList<>();

        public OptionGroup() {
            this("");
        }

        public OptionGroup(final String label) {
            super("optgroup");
            setAttribute("label", label);
        }

        public String getLabel() {
            return getAttribute("label");
        }

        public void insertItem(final int index, final String item) {
            insertItem(index, item, item);
        }

        public void addItem(final String item) {
            addItem(item, item);
        }

        public void insertItem(final int index, final String item, final Object hiddenValue) {
            final Option option = new Option(this, item, hiddenValue);
            options.add(index, option);
            // Root options are inserted into the select at the given index. Options of a labeled
            // group are appended to its optgroup, and the index affects only the options list.
            if (getLabel().isEmpty()) {
                ChosenListBox.this.insert(option, index);
            } else {
                this.add(option);
            }
            optionByIDs.put(option.getID(), option);
        }

        public void addItem(final String item, final Object hiddenValue) {
            insertItem(options.size(), item, hiddenValue);
        }

        public void addItemInGroup(final String optionGroupLabel, final String item) {
            final OptionGroup optionGroup = getSafeOptionGroup(optionGroupLabel);
            optionGroup.addItem(item, item);
        }

        public void addItemInGroup(final String optionGroupLabel, final String item, final Object hiddenValue) {
            final OptionGroup optionGroup = getSafeOptionGroup(optionGroupLabel);
            optionGroup.addItem(item, hiddenValue);
        }

        @Override
        public void clear() {
            super.clear();
            options.clear();
            optionGroups.clear();
        }

        /**
         * Creates the group on first use and appends its optgroup to the select, after every child
         * added so far. addItemInGroup("Europe", "Paris") followed by ("Europe", "Rome") reuses
         * one group.
         */
        OptionGroup getSafeOptionGroup(final String optionGroupLabel) {
            OptionGroup optionGroup = optionGroups.get(optionGroupLabel);
            if (optionGroup == null) {
                optionGroup = new OptionGroup(optionGroupLabel);
                optionGroups.put(optionGroupLabel, optionGroup);
                ChosenListBox.this.add(optionGroup);
            }
            return optionGroup;
        }
    }

    private void executeScript(final String script) {
        // Wraps the script in a terminal command scheduled with delay 0.
        final PTerminalScheduledCommand command = new PTerminalScheduledCommand() {
            @Override
            protected void run() {
                PScript.get().execute(script);
            }
        };
        command.schedule(0);
    }
}
