/*
 * Defines the subcomponent Hilt creates for each view model, as a child of
 * TVApplication_HiltComponents$ActivityRetainedC, which lists this class's builder module. Through
 * HiltViewModelFactory.ViewModelFactoriesEntryPoint, the factory reads from this component the
 * providers it uses to construct view models. A view model's constructor dependencies therefore
 * resolve against bindings here, in the retained component and in its ancestors. They never
 * resolve against activity or fragment bindings, which live in a sibling branch. @ViewModelScoped
 * types are shared only within one view model's graph, so two view models never receive the same
 * instance.
 */
package com.lorbetor;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import unnamed.ViewModelModule;
import unnamed.FirstViewModelBindsModule;
import unnamed.SecondViewModelBindsModule;
import unnamed.ThirdViewModelBindsModule;
import unnamed.FourthViewModelBindsModule;
import unnamed.FifthViewModelBindsModule;
import unnamed.SixthViewModelBindsModule;
import unnamed.SeventhViewModelBindsModule;
import unnamed.EighthViewModelBindsModule;
import unnamed.NinthViewModelBindsModule;
import unnamed.TenthViewModelBindsModule;
import unnamed.EleventhViewModelBindsModule;
import unnamed.TwelfthViewModelBindsModule;
import unnamed.ThirteenthViewModelBindsModule;
import unnamed.FourteenthViewModelBindsModule;
import unnamed.FifteenthViewModelBindsModule;
import unnamed.SixteenthViewModelBindsModule;
import unnamed.SeventeenthViewModelBindsModule;
import unnamed.EighteenthViewModelBindsModule;
import unnamed.NineteenthViewModelBindsModule;
import unnamed.TwentiethViewModelBindsModule;
import unnamed.TwentyFirstViewModelBindsModule;
import unnamed.TwentySecondViewModelBindsModule;
import unnamed.TwentyThirdViewModelBindsModule;
import unnamed.TwentyFourthViewModelBindsModule;
import unnamed.TwentyFifthViewModelBindsModule;
import unnamed.TwentySixthViewModelBindsModule;
import unnamed.TwentySeventhViewModelBindsModule;
import unnamed.TwentyEighthViewModelBindsModule;
import unnamed.TwentyNinthViewModelBindsModule;
import unnamed.ThirtiethViewModelBindsModule;
import unnamed.ThirtyFirstViewModelBindsModule;
import unnamed.ThirtySecondViewModelBindsModule;
import unnamed.ThirtyThirdViewModelBindsModule;
import unnamed.ThirtyFourthViewModelBindsModule;
import unnamed.ThirtyFifthViewModelBindsModule;
import unnamed.ThirtySixthViewModelBindsModule;
import unnamed.ThirtySeventhViewModelBindsModule;
import unnamed.ThirtyEighthViewModelBindsModule;
import unnamed.ThirtyNinthViewModelBindsModule;
import unnamed.FortiethViewModelBindsModule;
import unnamed.FortyFirstViewModelBindsModule;
import unnamed.FortySecondViewModelBindsModule;
import unnamed.FortyThirdViewModelBindsModule;
import unnamed.FortyFourthViewModelBindsModule;
import unnamed.FortyFifthViewModelBindsModule;
import unnamed.FortySixthViewModelBindsModule;
import unnamed.FortySeventhViewModelBindsModule;
import unnamed.FortyEighthViewModelBindsModule;
import unnamed.FortyNinthViewModelBindsModule;

/**
 * The fifty-one modules are FirstViewModelBindsModule through FortyNinthViewModelBindsModule, plus
 * ViewModelModule in second place and HiltWrapper_HiltViewModelFactory_ViewModelModule in
 * fifteenth. Position in this array has no effect on the graph, because Dagger gathers modules as
 * a set. A key bound outside a multibinding by two of these modules stops the graph from building.
 */
@Subcomponent(
    modules = {
        FirstViewModelBindsModule.class,
        ViewModelModule.class,
        SecondViewModelBindsModule.class,
        ThirdViewModelBindsModule.class,
        FourthViewModelBindsModule.class,
        FifthViewModelBindsModule.class,
        SixthViewModelBindsModule.class,
        SeventhViewModelBindsModule.class,
        EighthViewModelBindsModule.class,
        NinthViewModelBindsModule.class,
        TenthViewModelBindsModule.class,
        EleventhViewModelBindsModule.class,
        TwelfthViewModelBindsModule.class,
        ThirteenthViewModelBindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        FourteenthViewModelBindsModule.class,
        FifteenthViewModelBindsModule.class,
        SixteenthViewModelBindsModule.class,
        SeventeenthViewModelBindsModule.class,
        EighteenthViewModelBindsModule.class,
        NineteenthViewModelBindsModule.class,
        TwentiethViewModelBindsModule.class,
        TwentyFirstViewModelBindsModule.class,
        TwentySecondViewModelBindsModule.class,
        TwentyThirdViewModelBindsModule.class,
        TwentyFourthViewModelBindsModule.class,
        TwentyFifthViewModelBindsModule.class,
        TwentySixthViewModelBindsModule.class,
        TwentySeventhViewModelBindsModule.class,
        TwentyEighthViewModelBindsModule.class,
        TwentyNinthViewModelBindsModule.class,
        ThirtiethViewModelBindsModule.class,
        ThirtyFirstViewModelBindsModule.class,
        ThirtySecondViewModelBindsModule.class,
        ThirtyThirdViewModelBindsModule.class,
        ThirtyFourthViewModelBindsModule.class,
        ThirtyFifthViewModelBindsModule.class,
        ThirtySixthViewModelBindsModule.class,
        ThirtySeventhViewModelBindsModule.class,
        ThirtyEighthViewModelBindsModule.class,
        ThirtyNinthViewModelBindsModule.class,
        FortiethViewModelBindsModule.class,
        FortyFirstViewModelBindsModule.class,
        FortySecondViewModelBindsModule.class,
        FortyThirdViewModelBindsModule.class,
        FortyFourthViewModelBindsModule.class,
        FortyFifthViewModelBindsModule.class,
        FortySixthViewModelBindsModule.class,
        FortySeventhViewModelBindsModule.class,
        FortyEighthViewModelBindsModule.class,
        FortyNinthViewModelBindsModule.class
    }
)
@ViewModelScoped
public abstract class TVApplication_HiltComponents$ViewModelC
    implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  // TVApplication_HiltComponents$ViewModelCBuilderModule binds this Builder as
  // ViewModelComponentBuilder. It is used once each time a view model is created and receives that
  // view model's SavedStateHandle, which bindings here can then inject. Each build yields a
  // separate component, so nothing @ViewModelScoped outlives the view model it was built for.
  @Subcomponent.Builder
  public interface Builder extends ViewModelComponentBuilder {
  }
}
