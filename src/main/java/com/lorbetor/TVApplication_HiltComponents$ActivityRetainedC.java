/*
 * Defines the subcomponent scoped to an activity's retained lifecycle, which
 * ActivityRetainedComponent keeps across configuration changes. It sits below the component that
 * installs TVApplication_HiltComponents$ActivityRetainedCBuilderModule. It is the parent of two
 * children whose builder modules it lists: ActivityC, made for each activity instance, and
 * ViewModelC, made for each view model. Dagger subcomponents see their ancestors' bindings, so
 * anything bound or @ActivityRetainedScoped here is visible to both children. A scoped instance is
 * shared by each activity instance that reuses this retained component. The two entry-point
 * interfaces let Hilt's managers fetch the activity builder and the retained lifecycle from it.
 */
package com.lorbetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.internal.GeneratedComponent;

import unnamed.ActivityRetainedModule;
import unnamed.FirstViewModelKeyModule;
import unnamed.SecondViewModelKeyModule;
import unnamed.ThirdViewModelKeyModule;
import unnamed.FourthViewModelKeyModule;
import unnamed.FifthViewModelKeyModule;
import unnamed.SixthViewModelKeyModule;
import unnamed.SeventhViewModelKeyModule;
import unnamed.EighthViewModelKeyModule;
import unnamed.NinthViewModelKeyModule;
import unnamed.TenthViewModelKeyModule;
import unnamed.EleventhViewModelKeyModule;
import unnamed.TwelfthViewModelKeyModule;
import unnamed.ThirteenthViewModelKeyModule;
import unnamed.FourteenthViewModelKeyModule;
import unnamed.FifteenthViewModelKeyModule;
import unnamed.SixteenthViewModelKeyModule;
import unnamed.SeventeenthViewModelKeyModule;
import unnamed.EighteenthViewModelKeyModule;
import unnamed.NineteenthViewModelKeyModule;
import unnamed.TwentiethViewModelKeyModule;
import unnamed.TwentyFirstViewModelKeyModule;
import unnamed.TwentySecondViewModelKeyModule;
import unnamed.TwentyThirdViewModelKeyModule;
import unnamed.TwentyFourthViewModelKeyModule;
import unnamed.TwentyFifthViewModelKeyModule;
import unnamed.TwentySixthViewModelKeyModule;
import unnamed.TwentySeventhViewModelKeyModule;
import unnamed.TwentyEighthViewModelKeyModule;
import unnamed.TwentyNinthViewModelKeyModule;
import unnamed.ThirtiethViewModelKeyModule;
import unnamed.ThirtyFirstViewModelKeyModule;
import unnamed.ThirtySecondViewModelKeyModule;
import unnamed.ThirtyThirdViewModelKeyModule;
import unnamed.ThirtyFourthViewModelKeyModule;
import unnamed.ThirtyFifthViewModelKeyModule;
import unnamed.ThirtySixthViewModelKeyModule;
import unnamed.ThirtySeventhViewModelKeyModule;
import unnamed.ThirtyEighthViewModelKeyModule;
import unnamed.ThirtyNinthViewModelKeyModule;
import unnamed.FortiethViewModelKeyModule;
import unnamed.FortyFirstViewModelKeyModule;
import unnamed.FortySecondViewModelKeyModule;
import unnamed.FortyThirdViewModelKeyModule;
import unnamed.FortyFourthViewModelKeyModule;
import unnamed.FortyFifthViewModelKeyModule;
import unnamed.FortySixthViewModelKeyModule;
import unnamed.FortySeventhViewModelKeyModule;
import unnamed.FortyEighthViewModelKeyModule;
import unnamed.FortyNinthViewModelKeyModule;

/**
 * The fifty-three modules are FirstViewModelKeyModule through FortyNinthViewModelKeyModule, with
 * HiltWrapper_SavedStateHandleModule, ActivityRetainedModule and the ActivityC and ViewModelC
 * builder modules placed among them. Dagger gathers these modules as a set, so their interleaved
 * order carries no meaning. However, a key bound outside a multibinding by two of these modules
 * stops the graph from building. The numbered key modules here match by name the numbered binds
 * modules in TVApplication_HiltComponents$ViewModelC, and both series run from First to
 * FortyNinth.
 */
@Subcomponent(
    modules = {
        FirstViewModelKeyModule.class,
        SecondViewModelKeyModule.class,
        ThirdViewModelKeyModule.class,
        FourthViewModelKeyModule.class,
        FifthViewModelKeyModule.class,
        SixthViewModelKeyModule.class,
        SeventhViewModelKeyModule.class,
        EighthViewModelKeyModule.class,
        NinthViewModelKeyModule.class,
        TenthViewModelKeyModule.class,
        EleventhViewModelKeyModule.class,
        TwelfthViewModelKeyModule.class,
        ThirteenthViewModelKeyModule.class,
        dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule.class,
        ActivityRetainedModule.class,
        FourteenthViewModelKeyModule.class,
        FifteenthViewModelKeyModule.class,
        SixteenthViewModelKeyModule.class,
        SeventeenthViewModelKeyModule.class,
        EighteenthViewModelKeyModule.class,
        NineteenthViewModelKeyModule.class,
        TwentiethViewModelKeyModule.class,
        TwentyFirstViewModelKeyModule.class,
        TwentySecondViewModelKeyModule.class,
        TwentyThirdViewModelKeyModule.class,
        TwentyFourthViewModelKeyModule.class,
        TwentyFifthViewModelKeyModule.class,
        TwentySixthViewModelKeyModule.class,
        TwentySeventhViewModelKeyModule.class,
        TwentyEighthViewModelKeyModule.class,
        TwentyNinthViewModelKeyModule.class,
        ThirtiethViewModelKeyModule.class,
        ThirtyFirstViewModelKeyModule.class,
        ThirtySecondViewModelKeyModule.class,
        ThirtyThirdViewModelKeyModule.class,
        ThirtyFourthViewModelKeyModule.class,
        ThirtyFifthViewModelKeyModule.class,
        ThirtySixthViewModelKeyModule.class,
        ThirtySeventhViewModelKeyModule.class,
        ThirtyEighthViewModelKeyModule.class,
        ThirtyNinthViewModelKeyModule.class,
        FortiethViewModelKeyModule.class,
        FortyFirstViewModelKeyModule.class,
        TVApplication_HiltComponents$ActivityCBuilderModule.class,
        TVApplication_HiltComponents$ViewModelCBuilderModule.class,
        FortySecondViewModelKeyModule.class,
        FortyThirdViewModelKeyModule.class,
        FortyFourthViewModelKeyModule.class,
        FortyFifthViewModelKeyModule.class,
        FortySixthViewModelKeyModule.class,
        FortySeventhViewModelKeyModule.class,
        FortyEighthViewModelKeyModule.class,
        FortyNinthViewModelKeyModule.class
    }
)
@ActivityRetainedScoped
public abstract class TVApplication_HiltComponents$ActivityRetainedC
    implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  // TVApplication_HiltComponents$ActivityRetainedCBuilderModule binds this Builder as
  // ActivityRetainedComponentBuilder. Each build call yields a fresh retained component with its
  // own @ActivityRetainedScoped instances, so each call starts a separate retained scope.
  @Subcomponent.Builder
  public interface Builder extends ActivityRetainedComponentBuilder {
  }
}
