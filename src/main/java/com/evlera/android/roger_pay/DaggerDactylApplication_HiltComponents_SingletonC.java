/*
 * Builds and wires the application's object graph: a root component holding application-wide
 * singletons, plus nested components for services, retained activity state, activities, fragments,
 * views and ViewModels. The root's private methods form a dependency chain. Context and
 * preferences feed the language tracker and the database. Those feed two HTTP stacks: one built
 * from the language tracker alone for AuthApi, and one from the Cache, tracker and Authenticator
 * for RestApi. Both stacks feed AuthManager and the two repositories. Singleton bindings are built
 * lazily, under a lock on a per-field sentinel, and kept; plain bindings are rebuilt on every
 * call. Child components keep a reference to the root and reach the singletons through it, and
 * ViewModels are created on demand through an id-switching Provider keyed by class name.
 */
package com.evlera.android.roger_pay;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.evlera.android.roger_pay.data.ContactsProvider;
import com.evlera.android.roger_pay.data.PhonePrefixes;
import com.evlera.android.roger_pay.data.repository.AuthManager;
import com.evlera.android.roger_pay.data.repository.AuthManagerImpl;
import com.evlera.android.roger_pay.data.repository.TokenRefresher;
import com.evlera.android.roger_pay.data.repository.TransactionsRepository;
import com.evlera.android.roger_pay.data.repository.TransactionsRepositoryImpl;
import com.evlera.android.roger_pay.data.repository.UserRepository;
import com.evlera.android.roger_pay.data.repository.UserRepositoryImpl;
import com.evlera.android.roger_pay.data.repository.database.DactylDatabase;
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceImpl;
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface;
import com.evlera.android.roger_pay.data.repository.rest.AuthApi;
import com.evlera.android.roger_pay.data.repository.rest.RestApi;
import com.evlera.android.roger_pay.hilt.AppModule;
import com.evlera.android.roger_pay.hilt.AppModule_ProvideAppId$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.AppModule_ProvideLanguageTracker$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.AppModule_ProvideLifeTracker$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.AppModule_ProvidePersistenceInterface$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.AppModule_ProvideRoomDatabase$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RepositoryModule;
import com.evlera.android.roger_pay.hilt.RepositoryModule_ProvideAuthManager$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RepositoryModule_ProvideTransactionRepository$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RepositoryModule_ProvideUserRepository$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RestModule;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideAuthApi$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideAuthOkHttpClient$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideAuthRetrofit$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideAuthenticatorFactory;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideCache$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideMoshi$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideOkHttpClient$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideRetrofit$app_prodReleaseFactory;
import com.evlera.android.roger_pay.hilt.RestModule_ProvideWebApi$app_prodReleaseFactory;
import com.evlera.android.roger_pay.ui.code.AssociateCodeInputFragment;
import com.evlera.android.roger_pay.ui.code.AssociateCodeInputViewModel;
import com.evlera.android.roger_pay.ui.code.AssociateCodeInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity;
import com.evlera.android.roger_pay.ui.login.ComplexLoginViewModel;
import com.evlera.android.roger_pay.ui.login.ComplexLoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputFragment;
import com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputViewModel;
import com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckFragment;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckViewModel;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationFragment;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationViewModel;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationFragment;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationViewModel;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck.PinLoginCheckFragment;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck.PinLoginCheckViewModel;
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck.PinLoginCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputFragment;
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel;
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.main.MainActivity;
import com.evlera.android.roger_pay.ui.main.MainViewModel;
import com.evlera.android.roger_pay.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationFragment;
import com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationViewModel;
import com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList.ContactsViewModel;
import com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList.ContactsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputFragment;
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel;
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.p2p.contacts.inbound.InboundContactPickFragment;
import com.evlera.android.roger_pay.ui.p2p.contacts.inbound.InboundManualContactFragment;
import com.evlera.android.roger_pay.ui.p2p.contacts.outbound.OutboundContactPickFragment;
import com.evlera.android.roger_pay.ui.p2p.contacts.outbound.OutboundManualContactFragment;
import com.evlera.android.roger_pay.ui.p2p.init.ContactTypeSelectionFragment;
import com.evlera.android.roger_pay.ui.p2p.init.PaymentInitFragment;
import com.evlera.android.roger_pay.ui.p2p.init.PaymentInitViewModel;
import com.evlera.android.roger_pay.ui.p2p.init.PaymentInitViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputFragment;
import com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputViewModel;
import com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputFragment;
import com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputViewModel;
import com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputFragment;
import com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputViewModel;
import com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.profile.ProfileFragment;
import com.evlera.android.roger_pay.ui.profile.ProfileViewModel;
import com.evlera.android.roger_pay.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.profile.addAccount.BankPickFragment;
import com.evlera.android.roger_pay.ui.profile.addAccount.BankPickViewModel;
import com.evlera.android.roger_pay.ui.profile.addAccount.BankPickViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountDialog;
import com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountViewModel;
import com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.profile.editAccount.EditAccountFragment;
import com.evlera.android.roger_pay.ui.profile.editEmail.EditEmailFragment;
import com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleFragment;
import com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleViewModel;
import com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.transactions.TransactionListFragment;
import com.evlera.android.roger_pay.ui.transactions.TransactionListViewModel;
import com.evlera.android.roger_pay.ui.transactions.TransactionListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentDetailFragment;
import com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentViewModel;
import com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.roger_pay.ui.transactions.status.TransactionStatusCheckFragment;
import com.evlera.android.roger_pay.ui.transactions.status.TransactionStatusCheckViewModel;
import com.evlera.android.roger_pay.ui.transactions.status.TransactionStatusCheckViewModel_HiltModules_KeyModule_ProvideFactory;
import com.evlera.android.utils.trackers.AppLifeTracker;
import com.evlera.android.utils.trackers.AppLifeTrackerImpl;
import com.evlera.android.utils.trackers.LanguageStateTracker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. It owns the application context module and every application-wide memoized
 * value. Each child component built from it receives this instance as singletonC, so all
 * activities, fragments, services and ViewModels see the same AuthManager, repositories, database
 * and trackers. The constructor is private, so instances come only from builder().
 */
public final class DaggerDactylApplication_HiltComponents_SingletonC extends DactylApplication_HiltComponents.SingletonC {
  /**
   * The only module instance kept. It supplies both the Context and the Application to every
   * binding that needs them, which is why Builder.build refuses to proceed without it.
   */
  private final ApplicationContextModule applicationContextModule;
  /**
   * Self reference handed to child builders so they can call the private singleton accessors
   * below; it is the same object as this.
   */
  private final DaggerDactylApplication_HiltComponents_SingletonC singletonC = this;
  /**
   * Each memoized field starts as its own MemoizedSentinel, which also serves as the lock for
   * first construction. Once the field is replaced by the real object, later reads see a
   * non-sentinel and skip locking. The field is volatile so that the unlocked first read sees a
   * fully published object. Each field has a distinct sentinel, so building one singleton does not
   * block threads that are building an unrelated one.
   */
  private volatile Object appLifeTracker = new MemoizedSentinel();
  private volatile Object persistenceInterface = new MemoizedSentinel();
  private volatile Object languageStateTracker = new MemoizedSentinel();
  private volatile Object dactylDatabase = new MemoizedSentinel();
  private volatile Object authenticatedCache = new MemoizedSentinel();
  private volatile Object authenticator = new MemoizedSentinel();
  private volatile Object authManager = new MemoizedSentinel();
  private volatile Object transactionsRepository = new MemoizedSentinel();
  private volatile Object userRepository = new MemoizedSentinel();

  /**
   * Only stores the module. No singleton is built here, so nothing touches disk or network until
   * an accessor is first used.
   */
  private DaggerDactylApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

  }

  /**
   * Entry point for creating the root. Callers must set applicationContextModule before calling
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the single AppLifeTracker, building it on the first call. The field is read once; if
   * it still holds the sentinel, the thread locks on that sentinel and reads the field again,
   * because another thread may have finished construction while this one waited. Only a thread
   * that still sees the sentinel while holding the lock builds the value.
   */
  private AppLifeTracker appLifeTracker() {
    Object local = appLifeTracker;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appLifeTracker;
        if (local instanceof MemoizedSentinel) {
          // AppLifeTrackerImpl is created here directly and handed to the AppModule provider,
          // whose result is what gets stored and exposed as the AppLifeTracker.
          local = AppModule_ProvideLifeTracker$app_prodReleaseFactory.provideLifeTracker$app_prodRelease(new AppLifeTrackerImpl());
          // DoubleCheck.reentrantCheck stores the new object. It throws IllegalStateException if,
          // during construction, the field was already set to a different object, which can only
          // happen when building the value recursively asked for itself.
          appLifeTracker = DoubleCheck.reentrantCheck(appLifeTracker, local);
        }
      }
    }
    // The cast holds because the field is only ever replaced by the provider's AppLifeTracker
    // result.
    return (AppLifeTracker) local;
  }

  /**
   * Not memoized: every call makes a new PersistenceImpl from the application Context and the app
   * id. Its only caller is persistenceInterface(), which keeps the first result.
   */
  private PersistenceImpl persistenceImpl() {
    return new PersistenceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), AppModule_ProvideAppId$app_prodReleaseFactory.provideAppId$app_prodRelease());
  }

  /**
   * Memoized preferences access, shared by the language tracker, the database provider,
   * TokenRefresher, AuthManagerImpl and MainViewModel. Several memoized bindings call it from
   * inside their own locked sections, so this lock nests inside theirs. Each lock is a separate
   * sentinel, and the nesting follows the dependency order, so no thread takes the same sentinel
   * lock twice on this path.
   */
  private PersistenceInterface persistenceInterface() {
    Object local = persistenceInterface;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = persistenceInterface;
        if (local instanceof MemoizedSentinel) {
          // The provider returns the PersistenceImpl built just above as the interface, so all
          // consumers share that one PersistenceImpl.
          local = AppModule_ProvidePersistenceInterface$app_prodReleaseFactory.providePersistenceInterface$app_prodRelease(persistenceImpl());
          persistenceInterface = DoubleCheck.reentrantCheck(persistenceInterface, local);
        }
      }
    }
    return (PersistenceInterface) local;
  }

  /**
   * Memoized tracker built from the Context and the shared PersistenceInterface. Both HTTP clients
   * need it, so the first network-related call in this component also forces
   * persistenceInterface() to be built.
   */
  private LanguageStateTracker languageStateTracker() {
    Object local = languageStateTracker;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = languageStateTracker;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideLanguageTracker$app_prodReleaseFactory.provideLanguageTracker$app_prodRelease(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), persistenceInterface());
          languageStateTracker = DoubleCheck.reentrantCheck(languageStateTracker, local);
        }
      }
    }
    return (LanguageStateTracker) local;
  }

  /**
   * Not memoized. Each call asks RestModule for a client built only from the language tracker,
   * with no Cache or Authenticator passed. Calls to authApi(), and so to tokenRefresher() and
   * authManagerImpl(), each trigger a fresh client.
   */
  private OkHttpClient unauthenticatedOkHttpClient() {
    return RestModule_ProvideAuthOkHttpClient$app_prodReleaseFactory.provideAuthOkHttpClient$app_prodRelease(languageStateTracker());
  }

  /**
   * Pairs the client above with Moshi from RestModule. This Retrofit is rebuilt on every call and
   * backs only AuthApi.
   */
  private Retrofit unauthenticatedRetrofit() {
    return RestModule_ProvideAuthRetrofit$app_prodReleaseFactory.provideAuthRetrofit$app_prodRelease(unauthenticatedOkHttpClient(), RestModule_ProvideMoshi$app_prodReleaseFactory.provideMoshi$app_prodRelease());
  }

  /**
   * AuthApi rides on the client that has no Authenticator. TokenRefresher depends on AuthApi, and
   * the Authenticator depends on TokenRefresher. Keeping AuthApi off the authenticated stack stops
   * authenticator() from depending on itself. If AuthApi were routed through
   * authenticatedRetrofit(), authenticator() would call back into itself and recurse without end.
   */
  private AuthApi authApi() {
    return RestModule_ProvideAuthApi$app_prodReleaseFactory.provideAuthApi$app_prodRelease(unauthenticatedRetrofit());
  }

  /**
   * Memoized database, built from the Context, the shared PersistenceInterface and the app id.
   * AuthManagerImpl and UserRepositoryImpl receive this same instance.
   */
  private DactylDatabase dactylDatabase() {
    Object local = dactylDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = dactylDatabase;
        if (local instanceof MemoizedSentinel) {
          // The app id is requested from AppModule again here rather than shared with
          // persistenceImpl(); both uses go through the same static provider call.
          local = AppModule_ProvideRoomDatabase$app_prodReleaseFactory.provideRoomDatabase$app_prodRelease(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), persistenceInterface(), AppModule_ProvideAppId$app_prodReleaseFactory.provideAppId$app_prodRelease());
          dactylDatabase = DoubleCheck.reentrantCheck(dactylDatabase, local);
        }
      }
    }
    return (DactylDatabase) local;
  }

  /**
   * Built at most once, so every authenticatedOkHttpClient() shares the one Cache over the cache
   * directory.
   */
  private Cache authenticatedCache() {
    Object local = authenticatedCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authenticatedCache;
        if (local instanceof MemoizedSentinel) {
          local = RestModule_ProvideCache$app_prodReleaseFactory.provideCache$app_prodRelease(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
          authenticatedCache = DoubleCheck.reentrantCheck(authenticatedCache, local);
        }
      }
    }
    return (Cache) local;
  }

  /**
   * Builds a new TokenRefresher on every call, over the shared PersistenceInterface and a fresh
   * AuthApi. Its only caller is authenticator(), which keeps the first one.
   */
  private TokenRefresher tokenRefresher() {
    return new TokenRefresher(persistenceInterface(), authApi());
  }

  /**
   * Memoized OkHttp Authenticator. Every authenticatedOkHttpClient() receives this one object, so
   * all token refresh work from the authenticated stack goes through a single TokenRefresher.
   */
  private Authenticator authenticator() {
    Object local = authenticator;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authenticator;
        if (local instanceof MemoizedSentinel) {
          local = RestModule_ProvideAuthenticatorFactory.provideAuthenticator(tokenRefresher());
          authenticator = DoubleCheck.reentrantCheck(authenticator, local);
        }
      }
    }
    return (Authenticator) local;
  }

  /**
   * Not memoized. Each call builds a new client over the shared Cache, the shared language
   * tracker and the shared Authenticator.
   */
  private OkHttpClient authenticatedOkHttpClient() {
    return RestModule_ProvideOkHttpClient$app_prodReleaseFactory.provideOkHttpClient$app_prodRelease(authenticatedCache(), languageStateTracker(), authenticator());
  }

  /**
   * Builds a new Retrofit on every call, over a new authenticated client and Moshi.
   * AuthManagerImpl, TransactionsRepositoryImpl and UserRepositoryImpl each take one Retrofit
   * directly and another inside restApi(). Building AuthManagerImpl once therefore builds two
   * authenticated clients, which still share the Cache and the Authenticator.
   */
  private Retrofit authenticatedRetrofit() {
    return RestModule_ProvideRetrofit$app_prodReleaseFactory.provideRetrofit$app_prodRelease(authenticatedOkHttpClient(), RestModule_ProvideMoshi$app_prodReleaseFactory.provideMoshi$app_prodRelease());
  }

  /**
   * RestApi is built on the authenticated Retrofit, that is, over a client that received the
   * shared Cache and Authenticator. It is rebuilt on every call, and each manager or repository
   * keeps the one it received.
   */
  private RestApi restApi() {
    return RestModule_ProvideWebApi$app_prodReleaseFactory.provideWebApi$app_prodRelease(authenticatedRetrofit());
  }

  /**
   * Builds a new AuthManagerImpl on every call, but only authManager() calls it. Building it
   * forces the AppLifeTracker, PersistenceInterface, language tracker, database, Cache and
   * Authenticator to exist, so it reaches every singleton except the two repositories.
   */
  private AuthManagerImpl authManagerImpl() {
    return new AuthManagerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), authApi(), persistenceInterface(), dactylDatabase(), appLifeTracker(), RestModule_ProvideMoshi$app_prodReleaseFactory.provideMoshi$app_prodRelease(), authenticatedRetrofit(), restApi());
  }

  /**
   * Memoized AuthManager, shared by both repositories, SMSBroadcastReceiver, NotificationsService
   * and 16 of the 26 ViewModels. The repositories call this from inside their own locked
   * construction, so an AuthManager first built for a repository is the same one later handed to
   * ViewModels.
   */
  private AuthManager authManager() {
    Object local = authManager;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = authManager;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideAuthManager$app_prodReleaseFactory.provideAuthManager$app_prodRelease(authManagerImpl());
          authManager = DoubleCheck.reentrantCheck(authManager, local);
        }
      }
    }
    return (AuthManager) local;
  }

  /**
   * Builds a new Impl on every call from RestApi, the shared AuthManager, Moshi and its own
   * authenticated Retrofit. Its only caller is transactionsRepository().
   */
  private TransactionsRepositoryImpl transactionsRepositoryImpl() {
    return new TransactionsRepositoryImpl(restApi(), authManager(), RestModule_ProvideMoshi$app_prodReleaseFactory.provideMoshi$app_prodRelease(), authenticatedRetrofit());
  }

  /**
   * Built at most once. The object stored is the Impl itself, which RepositoryModule returns as
   * the interface.
   */
  private TransactionsRepository transactionsRepository() {
    Object local = transactionsRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = transactionsRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideTransactionRepository$app_prodReleaseFactory.provideTransactionRepository$app_prodRelease(transactionsRepositoryImpl());
          transactionsRepository = DoubleCheck.reentrantCheck(transactionsRepository, local);
        }
      }
    }
    return (TransactionsRepository) local;
  }

  /**
   * Like transactionsRepositoryImpl(), but it is also given the shared database. Its only caller
   * is userRepository().
   */
  private UserRepositoryImpl userRepositoryImpl() {
    return new UserRepositoryImpl(restApi(), dactylDatabase(), authManager(), RestModule_ProvideMoshi$app_prodReleaseFactory.provideMoshi$app_prodRelease(), authenticatedRetrofit());
  }

  /**
   * Memoized UserRepository, shared by twelve ViewModels. Building it first also builds
   * AuthManager and the database if they are not yet present, because userRepositoryImpl() asks
   * for both.
   */
  private UserRepository userRepository() {
    Object local = userRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = userRepository;
        if (local instanceof MemoizedSentinel) {
          local = RepositoryModule_ProvideUserRepository$app_prodReleaseFactory.provideUserRepository$app_prodRelease(userRepositoryImpl());
          userRepository = DoubleCheck.reentrantCheck(userRepository, local);
        }
      }
    }
    return (UserRepository) local;
  }

  /**
   * Member injection for DactylApplication. It sets the AppLifeTracker, so the application and
   * AuthManagerImpl hold the same tracker object.
   */
  @Override
  public void injectDactylApplication(DactylApplication dactylApplication) {
    injectDactylApplication2(dactylApplication);
  }

  /**
   * Member injection for SMSBroadcastReceiver, whose only injected field is the shared
   * AuthManager. Calling it builds the whole AuthManager chain if that does not exist yet.
   */
  @Override
  public void injectSMSBroadcastReceiver(SMSBroadcastReceiver smsBroadcastReceiver) {
    injectSMSBroadcastReceiver2(smsBroadcastReceiver);
  }

  /**
   * Returns a new builder on each call. The service component it builds still points to this root,
   * so services get the same singletons as the rest of the app.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Returns a new builder on each call, and so a new retained component with its own lifecycle
   * object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * Returns the instance so the call can be chained; injectDactylApplication ignores the result.
   */
  private DactylApplication injectDactylApplication2(DactylApplication instance) {
    DactylApplication_MembersInjector.injectAppLifeTracker(instance, appLifeTracker());
    return instance;
  }

  /**
   * Same shape as the application helper, with AuthManager as the only value set.
   */
  private SMSBroadcastReceiver injectSMSBroadcastReceiver2(SMSBroadcastReceiver instance) {
    SMSBroadcastReceiver_MembersInjector.injectAuthManager(instance, authManager());
    return instance;
  }

  /**
   * Collects modules for the root. Only ApplicationContextModule is kept. The other three setters
   * null-check their argument and then drop it, because the bindings above reach those modules
   * only through static provider calls, so no module instance is needed.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null but otherwise has no effect on the built component.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required: build() fails without it. Calling it a second time replaces the first module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Same as appModule(): the argument is null-checked and discarded.
     */
    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Same as appModule(): the argument is null-checked and discarded.
     */
    @Deprecated
    public Builder restModule(RestModule restModule) {
      Preconditions.checkNotNull(restModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the context module was never set,
     * so a missing context fails here rather than at the first accessor.
     */
    public DactylApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerDactylApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Builds a ServiceC for one Service. service() must be called before build(). The Service is
   * checked but not kept, because ServiceCImpl does not store it.
   */
  private static final class ServiceCBuilder implements DactylApplication_HiltComponents.ServiceC.Builder {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerDactylApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DactylApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * The retained component builder takes no seed instance, so build() cannot fail on a missing
   * value and returns a fresh ActivityRetainedCImpl each time.
   */
  private static final class ActivityRetainedCBuilder implements DactylApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerDactylApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public DactylApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Activity builder created by a retained component. It passes both the root and that retained
   * component on, so the resulting ActivityC builds its ViewModel components under the same
   * retained component.
   */
  private static final class ActivityCBuilder implements DactylApplication_HiltComponents.ActivityC.Builder {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DactylApplication_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException if activity() was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Fragment builder made by an ActivityCImpl. The fragment component receives activityCImpl and
   * so inherits the activity's ViewModel factory.
   */
  private static final class FragmentCBuilder implements DactylApplication_HiltComponents.FragmentC.Builder {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DactylApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views attached directly to an activity. The resulting ViewCImpl provides no
   * bindings of its own.
   */
  private static final class ViewCBuilder implements DactylApplication_HiltComponents.ViewC.Builder {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DactylApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ActivityCImpl.ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for views inside a fragment. It carries the whole chain down to the fragment
   * component.
   */
  private static final class ViewWithFragmentCBuilder implements DactylApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DactylApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new FragmentCImpl.ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds one ViewModelC per ViewModel creation. A SavedStateHandle is mandatory: build() throws
   * IllegalStateException if savedStateHandle() was not called.
   */
  private static final class ViewModelCBuilder implements DactylApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public DactylApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ActivityCImpl.ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Service component. Its only injection target is NotificationsService, which receives two
   * singletons from the root.
   */
  private static final class ServiceCImpl extends DactylApplication_HiltComponents.ServiceC {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }

    @Override
    public void injectNotificationsService(NotificationsService notificationsService) {
      injectNotificationsService2(notificationsService);
    }

    /**
     * Both values come from the root's memoized accessors, so the service shares AuthManager and
     * TransactionsRepository with the ViewModels. AuthManager is set first. If
     * TransactionsRepository does not exist yet, building it reuses that same AuthManager.
     */
    private NotificationsService injectNotificationsService2(NotificationsService instance) {
      NotificationsService_MembersInjector.injectAuthManager(instance, singletonC.authManager());
      NotificationsService_MembersInjector.injectTransactionsRepository(instance, singletonC.transactionsRepository());
      return instance;
    }
  }

  /**
   * Component tied to one activity's retained scope. It holds one lifecycle object and is the
   * parent of every ActivityC and ViewModelC that its builders create.
   */
  private static final class ActivityRetainedCImpl extends DactylApplication_HiltComponents.ActivityRetainedC {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Uses the same sentinel-and-lock scheme as the root's fields, but scoped to this retained
     * component instead of the whole application.
     */
    private volatile Object lifecycle = new MemoizedSentinel();

    private ActivityRetainedCImpl(DaggerDactylApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;


    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Typed as Object and cast by getActivityRetainedLifecycle. Built lazily with
     * ActivityRetainedComponentManager's Lifecycle factory on the first request.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }
  }

  /**
   * Activity component. It injects nothing into its activities' fields and mainly supplies the
   * ViewModel factory and the builders for fragment, view and ViewModel components.
   */
  private static final class ActivityCImpl extends DactylApplication_HiltComponents.ActivityC {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * ComplexLoginActivity receives no fields from this component, so the body is empty.
     */
    @Override
    public void injectComplexLoginActivity(ComplexLoginActivity complexLoginActivity) {
    }

    /**
     * MainActivity likewise receives no fields, so the body is empty.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    /**
     * Each call builds a new InternalFactoryFactory from the Application, the current key set and
     * a new ViewModelCBuilder bound to this activity's retained component. Hilt uses this factory
     * to route ViewModel requests to getHiltViewModelMap.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Hilt's factory consults this set to decide whether a requested ViewModel class is built from
     * getHiltViewModelMap. There is one key for each of the 26 providers in ViewModelCImpl.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Per the imports, the unqualified PinCheck, PinConfirmation and PinCreation key factories
      // are the profile pinUpdate ones, and the login-flow ones are written fully qualified. So
      // both variants of each appear, and the capacity of 26 matches the 26 adds.
      return SetBuilder.<String>newSetBuilder(26).add(AssociateCodeInputViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(BankPickViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ComplexLoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ContactsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ManualContactInputViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OutboundPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentInitViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PendingPaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PinCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PinConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PinCreationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PinLoginCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PrimaryAccountToggleViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PrimaryInputViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(QrPaymentInputViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransactionListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TransactionStatusCheckViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerificationCodeInputViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Same builder type as in getHiltInternalFactoryFactory, created new on each call and tied to
     * this activity's retained component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Returns a new fragment builder on each call. It passes this activity component on, so
     * fragments reach its ViewModel factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Returns a new view builder on each call, carrying this activity component as the view's
     * parent.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * View component attached to an activity. It stores its parents and the root but exposes no
     * bindings.
     */
    private static final class ViewCImpl extends DactylApplication_HiltComponents.ViewC {
      private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl = this;

      private ViewCImpl(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;


      }
    }

    /**
     * ViewModel component, created for each ViewModel request with that request's
     * SavedStateHandle. It holds one Provider per ViewModel type and exposes them by fully
     * qualified class name.
     */
    private static final class ViewModelCImpl extends DactylApplication_HiltComponents.ViewModelC {
      private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * Each Provider field is a SwitchingProvider set in initialize(). The id given there selects
       * the factory method it calls.
       */
      private Provider<AssociateCodeInputViewModel> associateCodeInputViewModelProvider;

      private Provider<BankPickViewModel> bankPickViewModelProvider;

      private Provider<ComplexLoginViewModel> complexLoginViewModelProvider;

      private Provider<ConfirmationViewModel> confirmationViewModelProvider;

      private Provider<ContactsViewModel> contactsViewModelProvider;

      private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

      private Provider<InboundPaymentInputViewModel> inboundPaymentInputViewModelProvider;

      private Provider<MainViewModel> mainViewModelProvider;

      private Provider<ManualContactInputViewModel> manualContactInputViewModelProvider;

      private Provider<OutboundPaymentInputViewModel> outboundPaymentInputViewModelProvider;

      private Provider<PaymentInitViewModel> paymentInitViewModelProvider;

      private Provider<PendingPaymentViewModel> pendingPaymentViewModelProvider;

      /**
       * The unqualified PinCheckViewModel is the login-flow class. The profile pinUpdate class
       * with the same simple name uses the field ending in 2, and the same holds for
       * PinConfirmation and PinCreation below.
       */
      private Provider<PinCheckViewModel> pinCheckViewModelProvider;

      private Provider<com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel> pinCheckViewModelProvider2;

      private Provider<PinConfirmationViewModel> pinConfirmationViewModelProvider;

      private Provider<com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel> pinConfirmationViewModelProvider2;

      private Provider<PinCreationViewModel> pinCreationViewModelProvider;

      private Provider<com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationViewModel> pinCreationViewModelProvider2;

      private Provider<PinLoginCheckViewModel> pinLoginCheckViewModelProvider;

      private Provider<PrimaryAccountToggleViewModel> primaryAccountToggleViewModelProvider;

      private Provider<PrimaryInputViewModel> primaryInputViewModelProvider;

      private Provider<ProfileViewModel> profileViewModelProvider;

      private Provider<QrPaymentInputViewModel> qrPaymentInputViewModelProvider;

      private Provider<TransactionListViewModel> transactionListViewModelProvider;

      private Provider<TransactionStatusCheckViewModel> transactionStatusCheckViewModelProvider;

      private Provider<VerificationCodeInputViewModel> verificationCodeInputViewModelProvider;

      /**
       * getHiltViewModelMap reads the provider fields, so initialize must run first. The
       * constructor runs it, so a component is ready as soon as it is built.
       */
      private ViewModelCImpl(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;

        initialize(savedStateHandleParam);

      }

      /**
       * Builds a new PhonePrefixes on every call from the Context and Moshi. PrimaryInputViewModel
       * and ManualContactInputViewModel each get their own.
       */
      private PhonePrefixes phonePrefixes() {
        return new PhonePrefixes(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), RestModule_ProvideMoshi$app_prodReleaseFactory.provideMoshi$app_prodRelease());
      }

      /**
       * Builds a new ContactsProvider on every call over the application Context. Only
       * ContactsViewModel uses it.
       */
      private ContactsProvider contactsProvider() {
        return new ContactsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      }

      /**
       * Assigns ids 0 to 25 in the same order as the map entries and the cases in
       * SwitchingProvider.get. An id that differs from its case number would make that provider
       * return a different ViewModel type, and the unchecked cast in get() would not catch it
       * until the value is used.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam) {
        this.associateCodeInputViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
        this.bankPickViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
        this.complexLoginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
        this.confirmationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
        this.contactsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
        this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
        this.inboundPaymentInputViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
        this.mainViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
        this.manualContactInputViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
        this.outboundPaymentInputViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
        this.paymentInitViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
        this.pendingPaymentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
        this.pinCheckViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
        this.pinCheckViewModelProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
        this.pinConfirmationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
        this.pinConfirmationViewModelProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
        this.pinCreationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
        this.pinCreationViewModelProvider2 = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
        this.pinLoginCheckViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
        this.primaryAccountToggleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
        this.primaryInputViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
        this.profileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
        this.qrPaymentInputViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
        this.transactionListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
        this.transactionStatusCheckViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
        this.verificationCodeInputViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      }

      /**
       * Maps each fully qualified ViewModel class name to its Provider; the raw Provider casts
       * widen each typed provider to Provider<ViewModel>. Calling get() on an entry builds a new
       * ViewModel each time, because none of the factory methods below keep their result.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Keys stay distinct even for the three pairs that share a simple name, because they
        // differ in package. The capacity of 26 matches the 26 puts.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(26).put("com.evlera.android.roger_pay.ui.code.AssociateCodeInputViewModel", ((Provider) associateCodeInputViewModelProvider)).put("com.evlera.android.roger_pay.ui.profile.addAccount.BankPickViewModel", ((Provider) bankPickViewModelProvider)).put("com.evlera.android.roger_pay.ui.login.ComplexLoginViewModel", ((Provider) complexLoginViewModelProvider)).put("com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationViewModel", ((Provider) confirmationViewModelProvider)).put("com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList.ContactsViewModel", ((Provider) contactsViewModelProvider)).put("com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountViewModel", ((Provider) deleteAccountViewModelProvider)).put("com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputViewModel", ((Provider) inboundPaymentInputViewModelProvider)).put("com.evlera.android.roger_pay.ui.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel", ((Provider) manualContactInputViewModelProvider)).put("com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputViewModel", ((Provider) outboundPaymentInputViewModelProvider)).put("com.evlera.android.roger_pay.ui.p2p.init.PaymentInitViewModel", ((Provider) paymentInitViewModelProvider)).put("com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentViewModel", ((Provider) pendingPaymentViewModelProvider)).put("com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckViewModel", ((Provider) pinCheckViewModelProvider)).put("com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel", ((Provider) pinCheckViewModelProvider2)).put("com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationViewModel", ((Provider) pinConfirmationViewModelProvider)).put("com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel", ((Provider) pinConfirmationViewModelProvider2)).put("com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationViewModel", ((Provider) pinCreationViewModelProvider)).put("com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationViewModel", ((Provider) pinCreationViewModelProvider2)).put("com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck.PinLoginCheckViewModel", ((Provider) pinLoginCheckViewModelProvider)).put("com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleViewModel", ((Provider) primaryAccountToggleViewModelProvider)).put("com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel", ((Provider) primaryInputViewModelProvider)).put("com.evlera.android.roger_pay.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputViewModel", ((Provider) qrPaymentInputViewModelProvider)).put("com.evlera.android.roger_pay.ui.transactions.TransactionListViewModel", ((Provider) transactionListViewModelProvider)).put("com.evlera.android.roger_pay.ui.transactions.status.TransactionStatusCheckViewModel", ((Provider) transactionStatusCheckViewModelProvider)).put("com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputViewModel", ((Provider) verificationCodeInputViewModelProvider)).build();
      }

      /**
       * Each factory method below builds a fresh ViewModel from root singletons. Only the root
       * accessors cache anything, so two ViewModels of one class share their AuthManager and
       * repositories.
       */
      private ComplexLoginViewModel complexLoginViewModel() {
        return new ComplexLoginViewModel(singletonC.authManager());
      }

      /**
       * Gets a new PhonePrefixes along with the shared AuthManager.
       */
      private PrimaryInputViewModel primaryInputViewModel() {
        return new PrimaryInputViewModel(phonePrefixes(), singletonC.authManager());
      }

      private VerificationCodeInputViewModel verificationCodeInputViewModel() {
        return new VerificationCodeInputViewModel(singletonC.authManager());
      }

      /**
       * Needs both UserRepository and AuthManager. Whichever is built first, the repository's
       * construction reuses the same AuthManager.
       */
      private PaymentInitViewModel paymentInitViewModel() {
        return new PaymentInitViewModel(singletonC.userRepository(), singletonC.authManager());
      }

      /**
       * Java evaluates the arguments left to right. On a cold component this builds
       * TransactionsRepository first, with AuthManager made inside it, then reuses that
       * AuthManager, and finally builds UserRepository over it.
       */
      private TransactionListViewModel transactionListViewModel() {
        return new TransactionListViewModel(singletonC.transactionsRepository(), singletonC.authManager(), singletonC.userRepository());
      }

      private TransactionStatusCheckViewModel transactionStatusCheckViewModel() {
        return new TransactionStatusCheckViewModel(singletonC.transactionsRepository());
      }

      private PinCreationViewModel pinCreationViewModel() {
        return new PinCreationViewModel(singletonC.authManager());
      }

      private PinCheckViewModel pinCheckViewModel() {
        return new PinCheckViewModel(singletonC.authManager());
      }

      private OutboundPaymentInputViewModel outboundPaymentInputViewModel() {
        return new OutboundPaymentInputViewModel(singletonC.userRepository());
      }

      private ConfirmationViewModel confirmationViewModel() {
        return new ConfirmationViewModel(singletonC.transactionsRepository());
      }

      private ProfileViewModel profileViewModel() {
        return new ProfileViewModel(singletonC.userRepository(), singletonC.authManager());
      }

      private PrimaryAccountToggleViewModel primaryAccountToggleViewModel() {
        return new PrimaryAccountToggleViewModel(singletonC.userRepository());
      }

      /**
       * Profile pinUpdate variant, reached through id 13. It takes the same AuthManager as the
       * login-flow PinCheckViewModel.
       */
      private com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel pinCheckViewModel2() {
        return new com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel(singletonC.authManager());
      }

      private PendingPaymentViewModel pendingPaymentViewModel() {
        return new PendingPaymentViewModel(singletonC.userRepository(), singletonC.transactionsRepository());
      }

      private PinLoginCheckViewModel pinLoginCheckViewModel() {
        return new PinLoginCheckViewModel(singletonC.authManager());
      }

      private PinConfirmationViewModel pinConfirmationViewModel() {
        return new PinConfirmationViewModel(singletonC.authManager());
      }

      private QrPaymentInputViewModel qrPaymentInputViewModel() {
        return new QrPaymentInputViewModel(singletonC.userRepository(), singletonC.transactionsRepository());
      }

      private com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationViewModel pinCreationViewModel2() {
        return new com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationViewModel(singletonC.authManager());
      }

      private AssociateCodeInputViewModel associateCodeInputViewModel() {
        return new AssociateCodeInputViewModel(singletonC.authManager(), singletonC.transactionsRepository());
      }

      /**
       * The only ViewModel given PersistenceInterface directly, along with AuthManager and
       * UserRepository.
       */
      private MainViewModel mainViewModel() {
        return new MainViewModel(singletonC.authManager(), singletonC.userRepository(), singletonC.persistenceInterface());
      }

      /**
       * Pairs a new ContactsProvider with the shared UserRepository.
       */
      private ContactsViewModel contactsViewModel() {
        return new ContactsViewModel(contactsProvider(), singletonC.userRepository());
      }

      private InboundPaymentInputViewModel inboundPaymentInputViewModel() {
        return new InboundPaymentInputViewModel(singletonC.userRepository());
      }

      private DeleteAccountViewModel deleteAccountViewModel() {
        return new DeleteAccountViewModel(singletonC.authManager());
      }

      /**
       * Gets its own PhonePrefixes, as PrimaryInputViewModel does.
       */
      private ManualContactInputViewModel manualContactInputViewModel() {
        return new ManualContactInputViewModel(phonePrefixes(), singletonC.userRepository());
      }

      private com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel pinConfirmationViewModel2(
          ) {
        return new com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel(singletonC.authManager());
      }

      private BankPickViewModel bankPickViewModel() {
        return new BankPickViewModel(singletonC.userRepository());
      }

      /**
       * One Provider class serves all 26 ViewModels, with the id choosing the factory method in
       * get(). Adding a ViewModel therefore takes a new field, a new id in initialize, a new map
       * entry, a new key in getViewModelKeys and a new case here.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        /**
         * Fixed at construction. Only the values 0 to 25 have cases.
         */
        private final int id;

        SwitchingProvider(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        /**
         * Calls the factory method on every get(), so each call returns a new ViewModel. For
         * example, the provider made with id 7 reaches mainViewModel(), which returns a new
         * MainViewModel built from the root's AuthManager, UserRepository and
         * PersistenceInterface.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // com.evlera.android.roger_pay.ui.code.AssociateCodeInputViewModel 
            return (T) viewModelCImpl.associateCodeInputViewModel();

            case 1: // com.evlera.android.roger_pay.ui.profile.addAccount.BankPickViewModel 
            return (T) viewModelCImpl.bankPickViewModel();

            case 2: // com.evlera.android.roger_pay.ui.login.ComplexLoginViewModel 
            return (T) viewModelCImpl.complexLoginViewModel();

            case 3: // com.evlera.android.roger_pay.ui.p2p.confirmation.ConfirmationViewModel 
            return (T) viewModelCImpl.confirmationViewModel();

            case 4: // com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList.ContactsViewModel 
            return (T) viewModelCImpl.contactsViewModel();

            case 5: // com.evlera.android.roger_pay.ui.profile.deleteAccount.DeleteAccountViewModel 
            return (T) viewModelCImpl.deleteAccountViewModel();

            case 6: // com.evlera.android.roger_pay.ui.p2p.input.inbound.InboundPaymentInputViewModel 
            return (T) viewModelCImpl.inboundPaymentInputViewModel();

            case 7: // com.evlera.android.roger_pay.ui.main.MainViewModel 
            return (T) viewModelCImpl.mainViewModel();

            case 8: // com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel 
            return (T) viewModelCImpl.manualContactInputViewModel();

            case 9: // com.evlera.android.roger_pay.ui.p2p.input.outbound.OutboundPaymentInputViewModel 
            return (T) viewModelCImpl.outboundPaymentInputViewModel();

            case 10: // com.evlera.android.roger_pay.ui.p2p.init.PaymentInitViewModel 
            return (T) viewModelCImpl.paymentInitViewModel();

            case 11: // com.evlera.android.roger_pay.ui.transactions.pending.PendingPaymentViewModel 
            return (T) viewModelCImpl.pendingPaymentViewModel();

            case 12: // com.evlera.android.roger_pay.ui.login.complexFlow.pin.check.PinCheckViewModel 
            return (T) viewModelCImpl.pinCheckViewModel();

            case 13: // com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel 
            return (T) viewModelCImpl.pinCheckViewModel2();

            case 14: // com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation.PinConfirmationViewModel 
            return (T) viewModelCImpl.pinConfirmationViewModel();

            case 15: // com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationViewModel 
            return (T) viewModelCImpl.pinConfirmationViewModel2();

            case 16: // com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation.PinCreationViewModel 
            return (T) viewModelCImpl.pinCreationViewModel();

            case 17: // com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationViewModel 
            return (T) viewModelCImpl.pinCreationViewModel2();

            case 18: // com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck.PinLoginCheckViewModel 
            return (T) viewModelCImpl.pinLoginCheckViewModel();

            case 19: // com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleViewModel 
            return (T) viewModelCImpl.primaryAccountToggleViewModel();

            case 20: // com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel 
            return (T) viewModelCImpl.primaryInputViewModel();

            case 21: // com.evlera.android.roger_pay.ui.profile.ProfileViewModel 
            return (T) viewModelCImpl.profileViewModel();

            case 22: // com.evlera.android.roger_pay.ui.p2p.input.qr.QrPaymentInputViewModel 
            return (T) viewModelCImpl.qrPaymentInputViewModel();

            case 23: // com.evlera.android.roger_pay.ui.transactions.TransactionListViewModel 
            return (T) viewModelCImpl.transactionListViewModel();

            case 24: // com.evlera.android.roger_pay.ui.transactions.status.TransactionStatusCheckViewModel 
            return (T) viewModelCImpl.transactionStatusCheckViewModel();

            case 25: // com.evlera.android.roger_pay.ui.login.complexFlow.codeInput.VerificationCodeInputViewModel 
            return (T) viewModelCImpl.verificationCodeInputViewModel();

            // Reached only if an id outside 0 to 25 was passed in; the AssertionError carries the
            // bad id.
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Fragment component. Like the activity component, it sets no fragment fields. It shares the
   * activity's ViewModel factory and builds view components that know their fragment.
   */
  private static final class FragmentCImpl extends DactylApplication_HiltComponents.FragmentC {
    private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * All inject methods below have empty bodies, because these fragments receive no fields from
     * this component.
     */
    @Override
    public void injectInboundContactPickFragment(
        InboundContactPickFragment inboundContactPickFragment) {
    }

    @Override
    public void injectInboundPaymentInputFragment(
        InboundPaymentInputFragment inboundPaymentInputFragment) {
    }

    @Override
    public void injectInboundManualContactFragment(
        InboundManualContactFragment inboundManualContactFragment) {
    }

    @Override
    public void injectAssociateCodeInputFragment(
        AssociateCodeInputFragment associateCodeInputFragment) {
    }

    @Override
    public void injectVerificationCodeInputFragment(
        VerificationCodeInputFragment verificationCodeInputFragment) {
    }

    @Override
    public void injectPrimaryInputFragment(PrimaryInputFragment primaryInputFragment) {
    }

    @Override
    public void injectPaymentInitFragment(PaymentInitFragment paymentInitFragment) {
    }

    @Override
    public void injectTransactionListFragment(TransactionListFragment transactionListFragment) {
    }

    @Override
    public void injectTransactionStatusCheckFragment(
        TransactionStatusCheckFragment transactionStatusCheckFragment) {
    }

    @Override
    public void injectPinCreationFragment(PinCreationFragment pinCreationFragment) {
    }

    @Override
    public void injectPinCheckFragment(PinCheckFragment pinCheckFragment) {
    }

    @Override
    public void injectOutboundPaymentInputFragment(
        OutboundPaymentInputFragment outboundPaymentInputFragment) {
    }

    @Override
    public void injectConfirmationFragment(ConfirmationFragment confirmationFragment) {
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
    }

    @Override
    public void injectPrimaryAccountToggleFragment(
        PrimaryAccountToggleFragment primaryAccountToggleFragment) {
    }

    /**
     * Overload for the profile pinUpdate PinCheckFragment, chosen by parameter type; it is
     * separate from the login-flow overload above.
     */
    @Override
    public void injectPinCheckFragment(
        com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckFragment pinCheckFragment) {
    }

    @Override
    public void injectPendingPaymentDetailFragment(
        PendingPaymentDetailFragment pendingPaymentDetailFragment) {
    }

    @Override
    public void injectPinLoginCheckFragment(PinLoginCheckFragment pinLoginCheckFragment) {
    }

    @Override
    public void injectPinConfirmationFragment(PinConfirmationFragment pinConfirmationFragment) {
    }

    @Override
    public void injectQrPaymentInputFragment(QrPaymentInputFragment qrPaymentInputFragment) {
    }

    /**
     * Overload for the profile pinUpdate PinConfirmationFragment, chosen by parameter type.
     */
    @Override
    public void injectPinConfirmationFragment(
        com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation.PinConfirmationFragment pinConfirmationFragment) {
    }

    /**
     * Overload for the profile pinUpdate PinCreationFragment, chosen by parameter type.
     */
    @Override
    public void injectPinCreationFragment(
        com.evlera.android.roger_pay.ui.profile.pinUpdate.creation.PinCreationFragment pinCreationFragment) {
    }

    @Override
    public void injectManualContactInputFragment(
        ManualContactInputFragment manualContactInputFragment) {
    }

    @Override
    public void injectOutboundManualContactFragment(
        OutboundManualContactFragment outboundManualContactFragment) {
    }

    @Override
    public void injectOutboundContactPickFragment(
        OutboundContactPickFragment outboundContactPickFragment) {
    }

    @Override
    public void injectContactTypeSelectionFragment(
        ContactTypeSelectionFragment contactTypeSelectionFragment) {
    }

    @Override
    public void injectEditAccountFragment(EditAccountFragment editAccountFragment) {
    }

    @Override
    public void injectEditEmailFragment(EditEmailFragment editEmailFragment) {
    }

    @Override
    public void injectBankPickFragment(BankPickFragment bankPickFragment) {
    }

    @Override
    public void injectDeleteAccountDialog(DeleteAccountDialog deleteAccountDialog) {
    }

    /**
     * Delegates to the activity component, so a fragment's ViewModels use the same key set and
     * retained component as its host activity. A new factory object is still built on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder on each call, carrying this fragment component as the view's parent.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * View component for views inside a fragment. It stores the full parent chain and offers no
     * bindings.
     */
    private static final class ViewWithFragmentCImpl extends DactylApplication_HiltComponents.ViewWithFragmentC {
      private final DaggerDactylApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      private ViewWithFragmentCImpl(DaggerDactylApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;


      }
    }
  }
}
