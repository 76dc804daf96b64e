/*
 * Inflates the home screen of seven tutorial cards and fails fast if any card is missing from the
 * layout. Once all are present, it builds consent parameters, marks the shared consent state as
 * requested under its lock, and hands the update request to that state's executor through a
 * DispatchRunnable. It then wires each card to a CardClickListener with an index from 0 to 6.
 * adsInitialized is a shared flag: it is set here when consent is already ready, and this fragment
 * is also passed to ConsentSuccessListener.
 */
package com.sellavo.pythonpoint.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.sellavo.pythonpoint.R;

import executors.ExecutorHolder;

import listeners.ConsentErrorHandler;

import consent.ConsentRegistry;
import consent.ConsentState;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import tasks.DispatchRunnable;

import dispatch.ConsentSuccessListener;

import homeview.CardClickListener;
import homeview.HomeViewModel;

import requests.ConsentParams;

public class HomeFragment extends Fragment {

    /**
     * An AtomicBoolean, so a background consent callback and the UI thread can set it without
     * racing.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public ConsentState consentInformation;
    public CardView basicTutorialCard, advanceTutorialCard, pythonProgrammeCard, pythonCompilerCard, pythonInterviewCard, pythonProjectCard, pythonBooksCard;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Every card must be present in the layout; otherwise report the first missing one
        int missingId = R.id.advance_tutorial;
        if (ViewBindings.findChildViewById(view, R.id.advance_tutorial) != null) {
            if (ViewBindings.findChildViewById(view, R.id.basic_tutorial) != null) {
                if (ViewBindings.findChildViewById(view, R.id.python_books) != null) {
                    if (ViewBindings.findChildViewById(view, R.id.python_compiler) != null) {
                        if (ViewBindings.findChildViewById(view, R.id.python_interview) != null) {
                            if (ViewBindings.findChildViewById(view, R.id.python_programe) != null) {
                                if (ViewBindings.findChildViewById(view, R.id.python_project) != null) {
                                    // The layout's root must be a ScrollView, or this cast throws
                                    // ClassCastException.
                                    ScrollView rootView = (ScrollView) view;

                                    basicTutorialCard = rootView.findViewById(R.id.basic_tutorial);
                                    advanceTutorialCard = rootView.findViewById(R.id.advance_tutorial);
                                    pythonProgrammeCard = rootView.findViewById(R.id.python_programe);
                                    pythonCompilerCard = rootView.findViewById(R.id.python_compiler);
                                    pythonInterviewCard = rootView.findViewById(R.id.python_interview);
                                    pythonProjectCard = rootView.findViewById(R.id.python_project);
                                    pythonBooksCard = rootView.findViewById(R.id.python_books);

                                    // The params are built by setting fields on one instance and
                                    // then copying it through the constructor, with tagged forced
                                    // to false.
                                    ConsentParams paramsBuilder = new ConsentParams();
                                    paramsBuilder.tagged = false;
                                    ConsentParams params = new ConsentParams(paramsBuilder);
                                    consentInformation = (ConsentState) ConsentRegistry.get(requireContext()).consentStateProvider.get();
                                    FragmentActivity activity = requireActivity();
                                    ConsentSuccessListener successListener = new ConsentSuccessListener(4, this);
                                    ConsentErrorHandler errorHandler = new ConsentErrorHandler(0);
                                    // The requested flag is written under the state's own lock, so
                                    // other threads that read it under the same lock see the
                                    // update.
                                    synchronized (consentInformation.lock) {
                                        consentInformation.requested = true;
                                    }
                                    // Request the consent update on the background executor
                                    ExecutorHolder executorHolder = consentInformation.executorHolder;
                                    ((Executor) executorHolder.executor).execute(new DispatchRunnable(executorHolder, activity, params, successListener, errorHandler, 3));

                                    // This runs right after the request is queued and does not
                                    // wait for it, so readiness here reflects only what is already
                                    // stored.
                                    if (consentInformation.isReady()){
                                        // The previous value returned by getAndSet is discarded;
                                        // this amounts to a plain set to true.
                                        adsInitialized.getAndSet(true);
                                    }

                                    // Listener indices 0 to 6 follow the field order declared
                                    // above, not the order of the layout checks.
                                    basicTutorialCard.setOnClickListener(new CardClickListener(this, 0));
                                    advanceTutorialCard.setOnClickListener(new CardClickListener(this, 1));
                                    pythonProgrammeCard.setOnClickListener(new CardClickListener(this, 2));
                                    pythonCompilerCard.setOnClickListener(new CardClickListener(this, 3));
                                    pythonInterviewCard.setOnClickListener(new CardClickListener(this, 4));
                                    pythonProjectCard.setOnClickListener(new CardClickListener(this, 5));
                                    pythonBooksCard.setOnClickListener(new CardClickListener(this, 6));

                                    return rootView;
                                }
                                missingId = R.id.python_project;
                            } else {
                                missingId = R.id.python_programe;
                            }
                        } else {
                            missingId = R.id.python_interview;
                        }
                    } else {
                        missingId = R.id.python_compiler;
                    }
                } else {
                    missingId = R.id.python_books;
                }
            } else {
                missingId = R.id.basic_tutorial;
            }
        }
        // getResourceName gives the full resource name of the missing ID for the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final int defaultFlag = 0;
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
