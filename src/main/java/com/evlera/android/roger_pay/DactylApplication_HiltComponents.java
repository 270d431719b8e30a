/*
 * Declares the component tree that Hilt and Dagger use to inject this app. SingletonC is the root
 * and creates ActivityRetainedC and ServiceC; ActivityRetainedC creates ActivityC and ViewModelC;
 * ActivityC creates FragmentC and ViewC; FragmentC creates ViewWithFragmentC. A parent gains a
 * child by installing that child's builder module, which binds the child's Builder to the matching
 * Hilt builder interface. Each component extends the injector interfaces of the Android classes it
 * fills, so a class gets its fields from the component whose lifetime matches its own. Bindings in
 * a parent are visible to every component below it, never the reverse.
 */
package com.evlera.android.roger_pay;

import com.evlera.android.roger_pay.hilt.AppModule;
import com.evlera.android.roger_pay.hilt.RepositoryModule;
import com.evlera.android.roger_pay.hilt.RestModule;
import com.evlera.android.roger_pay.ui.code.AssociateCodeInputFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.code.AssociateCodeInputViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity_GeneratedInjector;
import com.evlera.android.roger_pay.ui.login.ComplexLoginViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck.PinLoginCheckFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck.PinLoginCheckViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.main.MainActivity_GeneratedInjector;
import com.evlera.android.roger_pay.ui.main.MainViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList.ContactsViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.p2p.contacts.inbound.InboundContactPickFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.contacts.inbound.InboundManualContactFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.contacts.outbound.OutboundContactPickFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.contacts.outbound.OutboundManualContactFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.init.ContactTypeSelectionFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.init.PaymentInitFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.init.PaymentInitViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.profile.ProfileFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.profile.ProfileViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.profile.addAccount.BankPickFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.profile.addAccount.BankPickViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountDialog_GeneratedInjector;
import com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.profile.editAccount.EditAccountFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.profile.editEmail.EditEmailFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.transactions.TransactionListFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.transactions.TransactionListViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentDetailFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentViewModel_HiltModules;
import com.evlera.android.roger_pay.ui.transactions.status.TransactionStatusCheckFragment_GeneratedInjector;
import com.evlera.android.roger_pay.ui.transactions.status.TransactionStatusCheckViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class DactylApplication_HiltComponents {
  /**
   * Serves only as a namespace for the nested modules and components; the private constructor
   * keeps it from being instantiated.
   */
  private DactylApplication_HiltComponents() {
  }

  /**
   * Naming ViewWithFragmentC under subcomponents makes it a child of whichever component installs
   * this module, which is FragmentC.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Lets code that asks for a ViewWithFragmentComponentBuilder get this subcomponent's builder;
     * FragmentC exposes that type through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each fragment component is created as a child of an activity
   * component and sees its bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * ActivityC exposes the bound FragmentComponentBuilder through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, which is how a fragment reaches
     * this builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC the child for views that sit directly under an activity
   * rather than under a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Reached through ViewComponentManager.ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so view-model components hang off the
   * retained component instead of a single activity instance.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * ActivityC is a child of ActivityRetainedC, so this binding is visible where ActivityC
     * implements the view-model factory entry point.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every activity component is built inside a retained
   * component and can use the retained bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Reached through ActivityComponentManager.ActivityComponentBuilderEntryPoint, which
     * ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making the retained component a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes this builder through the ActivityRetainedComponentBuilder entry point it
     * implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, so service components are children of the root and sit beside the
   * retained component, not inside it.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Reached through ServiceComponentManager.ServiceComponentBuilderEntryPoint on SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Component that injects fragments and the delete-account dialog; each injector interface it
   * extends adds the inject method for one class. Three pin fragment injectors share simple names
   * with the login-flow ones and differ only by package, so they are written fully qualified. A
   * fragment whose injector is not listed has no inject method here. Implementing
   * FragmentComponent lets modules installed in that component land here, and
   * DefaultViewModelFactories.FragmentEntryPoint supplies the fragment's default view-model
   * factory. Its only module makes ViewWithFragmentC its child.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AssociateCodeInputFragment_GeneratedInjector,
      VerificationCodeInputFragment_GeneratedInjector,
      PinCheckFragment_GeneratedInjector,
      PinConfirmationFragment_GeneratedInjector,
      PinCreationFragment_GeneratedInjector,
      PinLoginCheckFragment_GeneratedInjector,
      PrimaryInputFragment_GeneratedInjector,
      ConfirmationFragment_GeneratedInjector,
      ManualContactInputFragment_GeneratedInjector,
      InboundContactPickFragment_GeneratedInjector,
      InboundManualContactFragment_GeneratedInjector,
      OutboundContactPickFragment_GeneratedInjector,
      OutboundManualContactFragment_GeneratedInjector,
      ContactTypeSelectionFragment_GeneratedInjector,
      PaymentInitFragment_GeneratedInjector,
      InboundPaymentInputFragment_GeneratedInjector,
      OutboundPaymentInputFragment_GeneratedInjector,
      QrPaymentInputFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      BankPickFragment_GeneratedInjector,
      DeleteAccountDialog_GeneratedInjector,
      EditAccountFragment_GeneratedInjector,
      EditEmailFragment_GeneratedInjector,
      com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckFragment_GeneratedInjector,
      com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationFragment_GeneratedInjector,
      com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationFragment_GeneratedInjector,
      PrimaryAccountToggleFragment_GeneratedInjector,
      TransactionListFragment_GeneratedInjector,
      PendingPaymentDetailFragment_GeneratedInjector,
      TransactionStatusCheckFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Declares no methods of its own; the fragment instance and build step come from
    // FragmentComponentBuilder, and Dagger supplies the implementation.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Extends no injector interfaces and installs no modules, so it injects nothing itself; views
   * created under a fragment get their bindings from here and, through it, from FragmentC and its
   * ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Has no methods of its own beyond those inherited from ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Activity-scoped component that injects ComplexLoginActivity and MainActivity. Installing the
   * fragment and view builder modules is what lets an activity create both kinds of child. Its
   * entry points let the component managers fetch the fragment and view builders and let
   * view-model factories be built for the activity. It has no view-model modules of its own; those
   * come from ActivityRetainedC and ViewModelC.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ComplexLoginActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Adds nothing to ActivityComponentBuilder; Dagger implements it from the subcomponent
    // declaration.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects nothing and installs no modules; views attached directly to an activity read their
   * bindings through ViewC from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Service-level component whose only injected class is NotificationsService. It installs no
   * modules, so every binding that service receives must come from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements NotificationsService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Adds nothing to ServiceComponentBuilder; Dagger implements it from the subcomponent
     * declaration.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Retained component that outlives single activity instances. It holds one KeyModule per view
   * model, and ViewModelC holds the matching BindsModule for the same view models, so a new view
   * model needs an entry in both lists. The lifecycle module supplies the retained lifecycle, and
   * installing the activity and view-model builder modules makes both of those components its
   * children.
   */
  @Subcomponent(
      modules = {
          AssociateCodeInputViewModel_HiltModules.KeyModule.class,
          BankPickViewModel_HiltModules.KeyModule.class,
          ComplexLoginViewModel_HiltModules.KeyModule.class,
          ConfirmationViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InboundPaymentInputViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ManualContactInputViewModel_HiltModules.KeyModule.class,
          OutboundPaymentInputViewModel_HiltModules.KeyModule.class,
          PaymentInitViewModel_HiltModules.KeyModule.class,
          PendingPaymentViewModel_HiltModules.KeyModule.class,
          PinCheckViewModel_HiltModules.KeyModule.class,
          com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel_HiltModules.KeyModule.class,
          PinConfirmationViewModel_HiltModules.KeyModule.class,
          com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel_HiltModules.KeyModule.class,
          PinCreationViewModel_HiltModules.KeyModule.class,
          com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationViewModel_HiltModules.KeyModule.class,
          PinLoginCheckViewModel_HiltModules.KeyModule.class,
          PrimaryAccountToggleViewModel_HiltModules.KeyModule.class,
          PrimaryInputViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          QrPaymentInputViewModel_HiltModules.KeyModule.class,
          TransactionListViewModel_HiltModules.KeyModule.class,
          TransactionStatusCheckViewModel_HiltModules.KeyModule.class,
          VerificationCodeInputViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds nothing to ActivityRetainedComponentBuilder; Dagger implements it from the subcomponent
    // declaration.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Component created per view model. Each BindsModule contributes one view model's binding, and
   * HiltWrapper_HiltViewModelFactory_ViewModelModule adds the factory support the bindings need.
   * Through ViewModelFactoriesEntryPoint, HiltViewModelFactory reads those bindings from a freshly
   * built ViewModelC when it creates a view model. Because this is a child of ActivityRetainedC,
   * the view models can depend on retained and singleton bindings but not on activity or fragment
   * ones.
   */
  @Subcomponent(
      modules = {
          AssociateCodeInputViewModel_HiltModules.BindsModule.class,
          BankPickViewModel_HiltModules.BindsModule.class,
          ComplexLoginViewModel_HiltModules.BindsModule.class,
          ConfirmationViewModel_HiltModules.BindsModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InboundPaymentInputViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          ManualContactInputViewModel_HiltModules.BindsModule.class,
          OutboundPaymentInputViewModel_HiltModules.BindsModule.class,
          PaymentInitViewModel_HiltModules.BindsModule.class,
          PendingPaymentViewModel_HiltModules.BindsModule.class,
          PinCheckViewModel_HiltModules.BindsModule.class,
          com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel_HiltModules.BindsModule.class,
          PinConfirmationViewModel_HiltModules.BindsModule.class,
          com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel_HiltModules.BindsModule.class,
          PinCreationViewModel_HiltModules.BindsModule.class,
          com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationViewModel_HiltModules.BindsModule.class,
          PinLoginCheckViewModel_HiltModules.BindsModule.class,
          PrimaryAccountToggleViewModel_HiltModules.BindsModule.class,
          PrimaryInputViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          QrPaymentInputViewModel_HiltModules.BindsModule.class,
          TransactionListViewModel_HiltModules.BindsModule.class,
          TransactionStatusCheckViewModel_HiltModules.BindsModule.class,
          VerificationCodeInputViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Adds nothing to ViewModelComponentBuilder; Dagger implements it from the subcomponent
    // declaration.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class,
          RestModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements DactylApplication_GeneratedInjector,
      SMSBroadcastReceiver_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
