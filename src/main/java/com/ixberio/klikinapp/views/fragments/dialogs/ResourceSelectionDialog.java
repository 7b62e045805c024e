/*
 * Lists resource names and returns the tapped ResourceDTO to the parent. The resources travel
 * through the arguments as Gson JSON and are decoded again in onCreateDialog. The object delivered
 * is therefore built from that JSON, not the instance given to newInstance.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.model.entities.ResourceDTO;

import java.util.List;

/**
 * Lists the resources (professionals) of a service; the one tapped goes to the parent, an
 * activity (type 0) or the target fragment (type 1), which implements ResourceSelectionListener.
 */
public class ResourceSelectionDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_RESOURCES = "resources";
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    public static ResourceSelectionDialog newInstance(int type, @StringRes int title, List<ResourceDTO> resources) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_TITLE, title);
        // A null list is written as JSON null, which onCreateDialog cannot size, so callers must
        // pass a list.
        args.putString(ARG_RESOURCES, new Gson().toJson(resources));
        ResourceSelectionDialog dialog = new ResourceSelectionDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<ResourceDTO> resources = new Gson().fromJson(getArguments().getString(ARG_RESOURCES),
                new TypeToken<List<ResourceDTO>>() { }.getType());
        // Names are filled in list order, so the tapped index also selects the matching resource.
        String[] names = new String[resources.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = resources.get(i).getName();
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt(ARG_TITLE))
                .setItems(names, (dialogInterface, which) -> sendResult(resources.get(which)))
                .create();
    }

    private void sendResult(ResourceDTO resource) {
        // Type 0 sends to the activity; any other value sends to the target fragment, which must
        // implement ResourceSelectionListener.
        if (getArguments().getInt(ARG_TYPE) == PARENT_TYPE_ACTIVITY) {
            ((ResourceSelectionListener) getActivity()).onResourceSelected(resource);
        } else {
            ((ResourceSelectionListener) getTargetFragment()).onResourceSelected(resource);
        }
    }

    public interface ResourceSelectionListener {
        void onResourceSelected(ResourceDTO resource);
    }
}
